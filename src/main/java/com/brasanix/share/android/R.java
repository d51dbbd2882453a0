package com.brasanix.share.android;

public final class R {
}
