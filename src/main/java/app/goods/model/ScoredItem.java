/*
 * Adds a score, a text and column and row counts to BaseItem, with a getter and setter for each.
 */
package app.goods.model;

public class ScoredItem extends BaseItem {
    public int score;
    public String text;
    /**
     * Columns and rows default to 1 rather than 0 until their setters are called.
     */
    public int columns = 1;
    public int rows = 1;

    public String getText() {
        return text;
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }

    public int getScore() {
        return score;
    }

    public void setText(String str) {
        this.text = str;
    }

    public void setRows(int i) {
        this.rows = i;
    }

    public void setColumns(int i) {
        this.columns = i;
    }

    public void setScore(int i) {
        this.score = i;
    }
}
