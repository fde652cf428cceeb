/*
 * Holds the server base address that the request classes prefix to paths.
 */
package com.altenix.xtshop.base;

/**
 * 配置接口
 */

public class AppConfig {
    public static final String BASE_URL = "https://shop.example/index.php/Home/";
}
