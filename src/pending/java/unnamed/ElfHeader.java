/*
 * Reads the fields of a 32-bit ELF file header through an ElfReader, in the byte order the caller
 * gives. It then acts as a factory for 32-bit program headers, sections and section headers, each
 * built with the same reader and this header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader extends ElfHeaderBase {
   private final ElfReader reader;

   public ElfHeader(boolean bigEndian, ElfReader reader) throws IOException {
      this.bigEndian = bigEndian;
      this.reader = reader;
      // A four-byte scratch buffer, set to the file's byte order, is reused for every half and
      // word read below.
      ByteBuffer buffer = ByteBuffer.allocate(4);
      ByteOrder order;
      if (bigEndian) {
         order = ByteOrder.BIG_ENDIAN;
      } else {
         order = ByteOrder.LITTLE_ENDIAN;
      }

      buffer.order(order);
      // field offsets of a 32-bit ELF header
      this.type = reader.readHalf(buffer, 16L);
      this.programHeaderOffset = reader.readWord(buffer, 28L);
      this.sectionHeaderOffset = reader.readWord(buffer, 32L);
      this.programHeaderEntrySize = reader.readHalf(buffer, 42L);
      this.programHeaderCount = reader.readHalf(buffer, 44L);
      this.sectionHeaderEntrySize = reader.readHalf(buffer, 46L);
      this.sectionHeaderCount = reader.readHalf(buffer, 48L);
      this.sectionNameIndex = reader.readHalf(buffer, 50L);
   }

   @Override
   public ElfProgramHeader readProgramHeader(long offset, int index) throws IOException {
      // Each factory method passes this header together with the shared reader to the object it
      // creates.
      return new Elf32ProgramHeader(this.reader, this, offset, index);
   }

   @Override
   public ElfSection readSection(long offset) throws IOException {
      return new Elf32Section(this.reader, this, offset);
   }

   @Override
   public ElfSectionHeader readSectionHeader(int index) throws IOException {
      return new Elf32SectionHeader(this.reader, this, index);
   }
}
