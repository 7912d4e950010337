/*
 * Lazily created singleton, held by the nested holder class, that hands out school API proxies
 * backed by Network's shared JSON Retrofit.
 */
package com.fentebex.employment.network;

import com.fentebex.employment.network.api.school.ApiServers;

public class SchNetworkRequest {
    private static class SingleHolder {
        public static SchNetworkRequest instance = new SchNetworkRequest();
    }

    public static SchNetworkRequest getInstance() {
        return SingleHolder.instance;
    }

    private SchNetworkRequest() {
    }

    /**
     * Creates a new proxy on every call.
     */
    public ApiServers getApiServers() {
        return Network.retrofit.create(ApiServers.class);
    }
}
