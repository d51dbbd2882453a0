package com.huawei.juad.android;

public interface g {
    public abstract void a();

    public abstract void b();
}
