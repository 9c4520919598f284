/*
 * Holds the hosts and scheme DYImageUtil uses; URLs on IMAGE_SERVER are moved to DI_IMAGE_SERVER.
 */
package com.ctrip.ibu.english.base.image.dimg;

public class DYImageServerConfig {
    //默认的域名
    public static final String DI_IMAGE_SERVER = "img.example/images";
    public static final String IMAGE_SERVER = "cdn.example/target";

    //默认使用http
    public static final String HTTP = "http";
}
