package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

/**
 * Reads a zip file's End Of Central Directory record and computes a CRC32 over the central
 * directory bytes only.
 */
final class ZipArchive
{
    static class EndOfCentralDirectory
    {
        long centralDirectoryOffset;
        long centralDirectorySize;
    }

    /**
     * The file is closed in every case, including when the EOCD cannot be found.
     */
    static long computeZipCrc(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");

        try
        {
            EndOfCentralDirectory eocd = readEndOfCentralDirectory(raf);
            return computeCrc(raf, eocd);
        }
        finally
        {
            raf.close();
        }
    }

    static EndOfCentralDirectory readEndOfCentralDirectory(RandomAccessFile file)
            throws IOException, ZipException
    {
        // Scan back, looking for the End Of Central Directory field. If the zip file doesn't
        // have an overall comment (unrelated to any per-entry comments), we'll hit the EOCD
        // on the first try.
        // The End Of Central Directory record is 22 bytes long.
        long scanOffset = file.length() - 22;
        if (scanOffset < 0)
        {
            throw new ZipException("File too short to be a zip file: " + file.length());
        }

        // A zip comment is at most 65535 bytes, so the scan never looks further back than the
        // record size plus that limit.
        long stopOffset = scanOffset - 65536;
        if (stopOffset < 0)
        {
            stopOffset = 0;
        }

        // Signature 0x06054b50, stored little-endian in the file
        int endSig = Integer.reverseBytes(101010256);
        while (true)
        {
            file.seek(scanOffset);
            // readInt is big-endian, which is why the signature constant is byte-reversed before
            // comparing.
            if (file.readInt() == endSig)
            {
                break;
            }

            scanOffset--;
            if (scanOffset < stopOffset)
            {
                throw new ZipException("End Of Central Directory signature not found");
            }
        }

        // The signature bytes have already been read.

        // Pull out the information we need.
        file.skipBytes(2); // diskNumber
        file.skipBytes(2); // diskWithCentralDir
        file.skipBytes(2); // numEntries
        file.skipBytes(2); // totalNumEntries
        EndOfCentralDirectory eocd = new EndOfCentralDirectory();
        // EOCD fields are little-endian unsigned 32-bit values; the mask keeps values of 2^31 or
        // more positive.
        eocd.centralDirectorySize = Integer.reverseBytes(file.readInt()) & 0xffffffffL;
        eocd.centralDirectoryOffset = Integer.reverseBytes(file.readInt()) & 0xffffffffL;

        return eocd;
    }

    /**
     * Hashes exactly centralDirectorySize bytes from the directory offset, in chunks of at most
     * 16384 bytes.
     */
    static long computeCrc(RandomAccessFile file, EndOfCentralDirectory eocd)
            throws IOException
    {
        CRC32 crc = new CRC32();
        long size = eocd.centralDirectorySize;

        file.seek(eocd.centralDirectoryOffset);

        int nRead;
        // With a size of 40000 the reads are 16384, 16384 and 7232 bytes.
        int chunk = (int)Math.min(16384, size);
        byte[] buffer = new byte[16384];

        nRead = file.read(buffer, 0, chunk);
        // Ends early at end of file; a size of 0 reads nothing and returns the CRC of empty input.
        while (nRead != -1)
        {
            crc.update(buffer, 0, nRead);
            size -= nRead;
            if (size == 0) break;

            chunk = (int)Math.min(16384, size);
            nRead = file.read(buffer, 0, chunk);
        }

        return crc.getValue();
    }
}
