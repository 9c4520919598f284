/*
 * Serializes tables of int fields through a BufferBuilder. Each encoder opens a table sized for
 * seven slots, adds its values with addIntField from the highest slot down to slot 0, and returns
 * what endTable yields. Each private helper is bound to one fixed slot, from writeFirst at 0 to
 * writeSeventh at 6, so a value's slot depends only on which helper writes it.
 */
package app.net.packet;

public final class ArrayEncoder7 extends BufferTable {
  private static int readResult(BufferBuilder writer) {
    return writer.endTable();
  }

  public static int encodeSevenInts(BufferBuilder writer, int value1, int value2,
                                    int value3, int value4, int value5, int value6) {
    // The six values fill slots 0 to 5; this method adds nothing to slot 6.
    writer.startTable(7);
    writeSixth(writer, value6);
    writeFifth(writer, value5);
    writeFourth(writer, value4);
    writeThird(writer, value3);
    writeSecond(writer, value2);
    writeFirst(writer, value1);
    return readResult(writer);
  }

  public static int encodeEightInts(BufferBuilder writer, int value1, int value2, int value3, int value4,
                                    int value5, int value6, int value7) {
    // The seven values fill slots 0 to 6, every slot this table size opens.
    writer.startTable(7);
    writeSeventh(writer, value7);
    writeSixth(writer, value6);
    writeFifth(writer, value5);
    writeFourth(writer, value4);
    writeThird(writer, value3);
    writeSecond(writer, value2);
    writeFirst(writer, value1);
    return readResult(writer);
  }

  /**
   * Slot indices are fixed per helper, so renumbering one moves that field for both encoders.
   */
  private static void writeFirst(BufferBuilder writer, int value) {
    writer.addIntField(0, value);
  }

  private static void writeSecond(BufferBuilder writer, int value) {
    writer.addIntField(1, value);
  }

  private static void writeThird(BufferBuilder writer, int value) {
    writer.addIntField(2, value);
  }

  private static void writeFourth(BufferBuilder writer, int value) {
    writer.addIntField(3, value);
  }

  private static void writeFifth(BufferBuilder writer, int value) {
    writer.addIntField(4, value);
  }

  private static void writeSixth(BufferBuilder writer, int value) {
    writer.addIntField(5, value);
  }

  private static void writeSeventh(BufferBuilder writer, int value) {
    writer.addIntField(6, value);
  }
}
