/*
 * Turns JPA annotations on an entity class and its fields into a table name and FieldConfig
 * objects. createFieldType applies Column, Basic, Id, relation, Enumerated and Version settings in
 * a fixed order, and later steps overwrite earlier ones for the same setting. It then fills a
 * persister when none is set and chooses getter and setter access. Both methods return null when
 * the class or field carries nothing they use.
 */
package orm;

import com.j256.ormlite.dao.h_2;
import com.j256.ormlite.field.DataType;

import database.DatabaseDialect;
import fieldconfig.FieldConfig;
import fieldconfig.PersisterLookup;

import java.lang.reflect.Field;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Version;

public class AnnotationTableMapper implements TableMapper {

    /**
     * JPA annotation attributes default to empty strings, so this check treats an empty name the
     * same as an unset one.
     */
    private boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    @Override
    public String getTableName(Class<?> clazz) {
        Entity ormEntity = clazz.getAnnotation(Entity.class);
        Table jpaTable = clazz.getAnnotation(Table.class);

        // The Entity name wins over the Table name. For example, an Entity without a name plus a
        // Table named users yields users, and if neither has a name the result is null.
        if (ormEntity != null && isNotEmpty(ormEntity.name())) {
            return ormEntity.name();
        } else if (jpaTable != null && isNotEmpty(jpaTable.name())) {
            return jpaTable.name();
        } else {
            return null;
        }
    }

    @Override
    public FieldConfig createFieldType(DatabaseDialect config, Field field) {
        String name = field.getName();
        Column column = field.getAnnotation(Column.class);
        Basic basic = field.getAnnotation(Basic.class);
        Id id = field.getAnnotation(Id.class);
        GeneratedValue gv = field.getAnnotation(GeneratedValue.class);
        OneToOne oto = field.getAnnotation(OneToOne.class);
        ManyToOne mto = field.getAnnotation(ManyToOne.class);
        JoinColumn joinColumn = field.getAnnotation(JoinColumn.class);
        Enumerated enumerated = field.getAnnotation(Enumerated.class);
        Version version = field.getAnnotation(Version.class);

        // Only these seven annotations make a field mapped; a field carrying just GeneratedValue
        // or JoinColumn gets null.
        if (column == null && basic == null && id == null && oto == null && mto == null && enumerated == null && version == null) {
            return null;
        }
        FieldConfig fieldType = new FieldConfig();
        // The dialect may upper-case the Java field name before it is stored.
        if (config.isEntityNamesUpperCase()) {
            name = config.upperCaseEntityName(name);
        }
        fieldType.setFieldName(name);
        if (column != null) {
            if (isNotEmpty(column.name())) {
                fieldType.setColumnName(column.name());
            }
            if (isNotEmpty(column.columnDefinition())) {
                fieldType.setColumnDefinition(column.columnDefinition());
            }
            // Length, nullability and uniqueness are always copied from Column, so its defaults
            // apply even when only a name is given.
            fieldType.setLength(column.length());
            fieldType.setCanBeNull(column.nullable());
            fieldType.setUnique(column.unique());
        }
        // Runs after Column, so Basic.optional replaces Column.nullable when both are present.
        if (basic != null) {
            fieldType.setCanBeNull(basic.optional());
        }
        if (id != null) {
            // With GeneratedValue the field becomes a generated id rather than a plain id; the
            // generation strategy is never read.
            if (gv == null) {
                fieldType.setId(true);
            } else {
                fieldType.setGeneratedId(true);
            }
        }

        if (oto != null || mto != null) {
            Class<?> type = field.getType();
            // A Collection or h_2 type becomes a foreign collection, and any other type becomes a
            // single foreign reference.
            if (Collection.class.isAssignableFrom(type) || h_2.class.isAssignableFrom(type)) {
                fieldType.setForeignCollection(true);
                if (joinColumn != null && isNotEmpty(joinColumn.name())) {
                    fieldType.setForeignCollectionColumnName(joinColumn.name());
                }
                // The eager flag is taken only from ManyToOne; the fetch setting of OneToOne is
                // never read.
                if (mto != null) {
                    FetchType fetch = mto.fetch();
                    if (fetch != null && fetch == FetchType.EAGER) {
                        fieldType.setForeignCollectionEager(true);
                    }
                }
            } else {
                // ManyToOne or OneToOne Declared
                fieldType.setForeign(true);
                // Overrides any column name, nullability and uniqueness already set from Column or
                // Basic.
                if (joinColumn != null) {
                    if (isNotEmpty(joinColumn.name())) {
                        fieldType.setColumnName(joinColumn.name());
                    }
                    fieldType.setCanBeNull(joinColumn.nullable());
                    fieldType.setUnique(joinColumn.unique());
                }
            }
        }

        if (enumerated != null) {
            EnumType enumType = enumerated.value();
            // STRING stores the enum by name, and any other value, such as ORDINAL, stores it as
            // an integer.
            if (enumType != null && enumType == EnumType.STRING) {
                fieldType.setDataType(DataType.ENUM_STRING);
            } else {
                fieldType.setDataType(DataType.ENUM_INTEGER);
            }
        }

        if (version != null) {
            fieldType.setVersion(true);
        }

        // Looks up a persister only when none is on the config at this point.
        if (fieldType.getPersister() == null) {
            fieldType.setPersister(PersisterLookup.lookupForField(field));
        }

        // Use getter/setter access only when both methods are found.
        boolean visitable = FieldConfig.findGetMethod(field, false) != null && FieldConfig.findSetMethod(field, false) != null;
        fieldType.setUseGetSet(visitable);
        return fieldType;
    }
}
