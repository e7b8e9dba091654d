/*
 * Reads header fields from an ELF source at fixed byte offsets in the requested byte order,
 * storing them in the inherited fields. The object then acts as the factory for program headers,
 * section headers and symbol tables that read from the same source.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader2 extends ElfHeaderBase {
    private final ElfSource source;

    public ElfHeader2(boolean bigEndian, ElfSource source) throws IOException {
        this.bigEndian = bigEndian;
        this.source = source;

        // One 8-byte scratch buffer, enough for the widest field, is reused for every read; its
        // byte order is set from bigEndian before the first read.
        ByteBuffer b = ByteBuffer.allocate(8);
        b.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        entry = source.readWord(b, 24 - 8);
        // The two offsets are read as longs at 32 and 40; the sizes and counts follow as words
        // spaced two bytes apart, from 52 to 60.
        programHeaderOffset = source.readLong(b, 32);
        sectionHeaderOffset = source.readLong(b, 40);
        headerSize = source.readWord(b, 52);
        programHeaderEntrySize = source.readWord(b, 54);
        programHeaderCount = source.readWord(b, 56);
        sectionHeaderEntrySize = source.readWord(b, 58);
        sectionHeaderCount = source.readWord(b, 60);
    }

    @Override
    public ProgramHeader newProgramHeader(long off, int index) throws IOException {
        return new ElfProgramHeader(source, this, off, index);
    }

    @Override
    public SectionHeader newSectionHeader(long off) throws IOException {
        return new ElfSectionHeader(source, this, off);
    }

    @Override
    public SymbolTable newSymbolTable(int index) throws IOException {
        return new ElfSymbolTable(source, this, index);
    }
}
