/*
 * An abstract base holding an f_2 DAO set through setDao; transient keeps it out of Java
 * serialization.
 */
package orm;

import com.j256.ormlite.dao.f_2;

public abstract class DaoHolder<T, ID> {
    protected transient f_2<T, ID> dao;

    public void setDao(f_2<T, ID> dao) {
        this.dao = dao;
    }
}
