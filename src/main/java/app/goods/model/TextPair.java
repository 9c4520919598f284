/*
 * Holds two texts and a flag. The two-argument constructor sets the texts, the no-argument one
 * leaves them null, and the flag starts false either way.
 */
package app.goods.model;

public class TextPair {
    private String firstText;
    private String secondText;
    private boolean flag;

    public TextPair(String firstText, String secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public String getSecondText() {
        return secondText;
    }

    public String getFirstText() {
        return firstText;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public TextPair() {
    }
}
