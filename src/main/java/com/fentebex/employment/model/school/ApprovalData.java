/*
 * Holds a response with code, msg and a data payload of four parallel groups, zp, sx, dz and hz.
 * Each group carries three int counters in the same sum, wc and nowc shape, named with its own
 * prefix.
 */
package com.fentebex.employment.model.school;

public class ApprovalData {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public ZpBean zp;
        public SxBean sx;
        public DzBean dz;
        public HzBean hz;

        public static class ZpBean {

            public int zp_sum;
            public int zp_wc;
            public int zp_nowc;
        }

        public static class SxBean {

            public int sx_sum;
            public int sx_wc;
            public int sx_nowc;
        }

        public static class DzBean {

            public int dz_sum;
            public int dz_wc;
            public int dz_nowc;
        }

        public static class HzBean {

            public int hz_sum;
            public int hz_wc;
            public int hz_nowc;
        }
    }
}
