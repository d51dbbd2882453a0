package com.huawei.juad.android;

public interface Lifecycle {
    public abstract void start();

    public abstract void stop();
}
