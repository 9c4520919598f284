/*
 * Formats the row number as its plain decimal string, e.g. "3".
 */
package chartlabel;

public class PlainIndexLabelRenderer extends IndexLabelRenderer {
    @Override
    public String format(Integer index) {
        return String.valueOf(index);
    }
}
