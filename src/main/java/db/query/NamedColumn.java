/*
 * A column name with an optional alias; toString gives the alias when it is non-null and otherwise
 * the name.
 */
package db.query;

public class NamedColumn {

    private String name;
    private String alias;

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    @Override
    public String toString() {
        if (alias != null) {
            return alias;
        } else {
            return name;
        }
    }
}
