package com.baidu.music;

public class Config {

    /**
     * Charset used to URL-encode request parameters.
     */
    public static final String ENCODING = "UTF-8";
}
