/*
 * Serializes a three-slot table of int field values, and byte or int vectors, through a
 * BufferBuilder. Table fields are added from the last slot down to slot 0, and vector elements are
 * pushed from the last array index down to index 0. Each public method returns whatever the
 * builder gives when it ends the table or vector.
 */
package app.net.packet;

public final class ArrayEncoder3 extends BufferTable {
  private static int readResult(BufferBuilder writer) {
    return writer.endTable();
  }

  public static int encodeThreeInts(BufferBuilder writer, int value1, int value2, int value3) {
    // The 3 passed here matches the slot indices 0 to 2 that writeFirst, writeSecond and
    // writeThird use.
    writer.startTable(3);
    writeThird(writer, value3);
    writeSecond(writer, value2);
    writeFirst(writer, value1);
    return readResult(writer);
  }

  public static int encodeBytes(BufferBuilder writer, byte[] bytes) {
    int length = bytes.length;
    // These 1s become 4s in encodeInts, matching byte versus int element width.
    writer.startVector(1, length, 1);
    // The loop runs from the last index down to 0, so an empty array pushes nothing but still
    // starts and ends a vector.
    for (int i = length - 1; i >= 0; i--) {
      writer.putByte(bytes[i]);
    }
    return writer.endVector();
  }

  public static int encodeInts(BufferBuilder writer, int[] arr) {
    int length = arr.length;
    writer.startVector(4, length, 4);
    for (int i = length - 1; i >= 0; i--) {
      writer.putInt(arr[i]);
    }
    return writer.endVector();
  }

  private static void writeFirst(BufferBuilder writer, int value) {
    writer.addOffsetField(0, value);
  }

  /**
   * Same steps as encodeBytes.
   */
  public static int encodeByteArray(BufferBuilder writer, byte[] bytes) {
    int length = bytes.length;
    writer.startVector(1, length, 1);
    for (int i = length - 1; i >= 0; i--) {
      writer.putByte(bytes[i]);
    }
    return writer.endVector();
  }

  private static void writeSecond(BufferBuilder writer, int value) {
    writer.addOffsetField(1, value);
  }

  private static void writeThird(BufferBuilder writer, int value) {
    writer.addOffsetField(2, value);
  }
}
