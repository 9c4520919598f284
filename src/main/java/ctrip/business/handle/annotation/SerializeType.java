package ctrip.business.handle.annotation;

/**
 * How a field is written in the SOTP body.
 */
public enum SerializeType {
    Default,
    Int1,
    Int2,
    Int4,
    Int8,
    Decimal,
    FixedLength,
    Dynamic10,
    Dynamic20,
    Enum,
    List,
    Class
}
