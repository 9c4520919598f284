/*
 * Logging contract; each of its four methods takes two strings.
 */
package app.tracking2;

public interface Logger2 {
    void d(String str, String str2);

    void e(String str, String str2);

    void i(String str, String str2);

    void debug(String str, String str2);
}
