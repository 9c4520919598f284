/*
 * A contract for deriving a table name from a class, and a FieldConfig from a field under a
 * dialect.
 */
package orm;

import database.DatabaseDialect;
import fieldconfig.FieldConfig;

import java.lang.reflect.Field;
import java.sql.SQLException;

public interface TableMapper {

    String getTableName(Class<?> clazz);

    FieldConfig createFieldType(DatabaseDialect config, Field field) throws SQLException;
}
