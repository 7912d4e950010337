// Stand-in for the permission_utils library (com.github.kayvannj.permission_utils): a callback run
// when a permission request is granted or denied.
package com.github.kayvannj.permission_utils;

public abstract class Func {

    protected abstract void call();
}
