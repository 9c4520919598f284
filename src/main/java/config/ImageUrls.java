/*
 * Holds three public, non-final static strings with image addresses for a logo, a banner and an
 * icon, so any code can reassign them.
 */
package config;

public class ImageUrls {

    public static String logoUrl = "https://images.example/images/1os2e12000dd5qcmn1B6E.webp";
    public static String bannerUrl = "https://images.example/images/1os5n12000dd5q8xd4C43.webp";
    public static String iconUrl = "https://images.example/images/1os3d12000dd5qf8u1B94.webp";
}
