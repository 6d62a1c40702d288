package com.baidu.music;

public final class R {
}
