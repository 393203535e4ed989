/*
 * Reads a file's lines from last to first. The constructor opens the file, works out the last
 * block's index and length, and builds a Block for it. readLine asks the current Block to
 * scanLine. When that gives null, previousBlock builds the block before it, carrying the unscanned
 * bytes along, until block 1 is used up and `block` becomes null. Callers close the reader to
 * release the file.
 */
package com.bugfender.sdk.file.reverse;

import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads a file line by line, starting from its end and moving backwards block by block.
 */
public class ReverseLineReader implements Closeable {
    private final RandomAccessFile file;
    private final int stepSize;
    /**
     * Each delimiter encoded in `charset`; matchDelimiter tries them in this array order.
     */
    private final byte[][] delimiters;
    /**
     * Length of the first delimiter only; scanLine uses it to leave the start of a non-first block
     * unscanned.
     */
    private final int delimiterLength;
    private final int blockSize;
    private final Charset charset;
    private Block block;
    private boolean reported = false;
    private class Block {
        private final long index;
        private final byte[] buffer;
        private int position;
        private byte[] remainder;
        /**
         * `index` is 1-based, and block k starts at byte (k-1)*blockSize. The buffer holds this
         * block's bytes followed by `remainder`, the unterminated start of the later block, so a
         * line that crosses the boundary comes out whole. Index 0 (an empty file) reads nothing.
         */
        private Block(final long index, final int length, final byte[] remainder) throws IOException {
            this.index = index;
            this.buffer = new byte[length + (remainder != null ? remainder.length : 0)];
            final long offset = (this.index - 1) * blockSize;
            if(index > 0) {
                file.seek(offset);
                if(file.read(buffer, 0, length) != length) {
                    throw new IllegalStateException(Native.a("00000e0305ecf5b02852c8441d188abab89b13f6b25e75dd6e6c1d898dfe40b5930994e18a994d70757a459e22916b488ec215bf59610accaf2ee2f0d8baf39a4e9fdfe5"));
                }
            }
            if(remainder != null) {
                System.arraycopy(remainder, 0, buffer, length, remainder.length);
            }
            position = buffer.length - 1;
            this.remainder = null;
        }
        /**
         * Returns the length of the first delimiter, in array order, whose bytes end exactly at
         * pos, or 0. A delimiter that would start before index 0 never matches.
         */
        private int matchDelimiter(final byte[] buffer, final int pos) {
            int rtn = 0;
            for(byte[] delimiter : delimiters) {
                boolean match = true;
                for(int k=delimiter.length-1; k >= 0; k--) {
                    final int delimiterIndex = pos + k - (delimiter.length - 1);
                    match &= ((delimiterIndex >= 0) && (buffer[delimiterIndex] == delimiter[k]));
                }
                if(match) {
                    rtn = delimiter.length;
                    break;
                }
            }
            return rtn;
        }
        /**
         * Requires position to be -1, meaning scanLine has returned or saved every byte. After
         * block 1 it returns null, and throws if a remainder is still pending there.
         */
        private Block previousBlock() throws IOException {
            if(position > -1) {
                throw new IllegalStateException(Native.a("00000e05d18a7b1a84f6d990b7c159562201812011f2307e248b54539c4d5d25d34b6b824f32f81531d565e971181b449bafee23e5a106fea9500d97cb9e3ddd7b0c7e41467c62fc93e05996e4412bb2794e3127f3362a2548379d0f73c2b615847f95f20311ce9a0eed0e3475bf4bb443de5bf2f47bffaf51316b29cba5a6ec93a5cde9") + position);
            }
            if(this.index > 1) {
                return new Block(this.index - 1, blockSize, this.remainder);
            }
            if(this.remainder != null) {
                throw new IllegalStateException(Native.a("00000e049f5263cc12515a61f3336bae3e3432e34b90f5ec20bd40a2861c74d5b1aab203509fff200567beccb3a8f336af8a5d5dc6b7194d60a41c7cdec32d73bdd51e86") +
                        new String(remainder, charset));
            }
            return null;
        }
        /**
         * Walks back from position to the nearest delimiter, returns the bytes after it up to
         * position, and moves position before the delimiter. Example with a one-byte delimiter D,
         * block 1 holding abDcd: the first call matches at 2 and returns cd, leaving position 1.
         * The next call finds nothing, saves ab as the remainder and returns it. A delimiter
         * sitting right at position gives an empty string.
         */
        private String scanLine() {
            String rtn = null;
            int ch;
            final boolean firstLine = (index == 1);
            for(ch = position; ch > -1; ch -= stepSize) {
                // In later blocks the first delimiterLength bytes are not tested, so a delimiter
                // cut by the block boundary is matched once these bytes are appended to the
                // previous block's buffer.
                if(!firstLine && (ch < delimiterLength)) {
                    break;
                }
                final int len = matchDelimiter(buffer, ch);
                if(len > 0) {
                    final int lineStart = ch + 1;
                    final int lineLength = position - lineStart + 1;
                    if(lineLength >= 0) {
                        final byte[] lineBytes = new byte[lineLength];
                        System.arraycopy(buffer, lineStart, lineBytes, 0, lineLength);
                        rtn = new String(lineBytes, charset);
                    }
                    else {
                        throw new IllegalStateException(Native.a("00000e067d7860d6e0d81cf9993b3171ae6595cc54635518194a92f08661bae93f43c71523db9782e766df19ee330cf381170c2f") + lineLength);
                    }
                    position = ch - len;
                    break;
                }
            }
            // no line found in the unscanned part: carry it over to the previous block
            if(rtn == null && position > -1) {
                saveRemainder();
            }
            // Block 1 has nothing before it, so its unterminated start is the file's first line.
            if(firstLine && (remainder != null)) {
                rtn = new String(remainder, charset);
                remainder = null;
            }
            return rtn;
        }
        /**
         * Setting position to -1 is what lets previousBlock proceed.
         */
        private void saveRemainder() {
            final int len = position + 1;
            if(len > 0) {
                final byte[] remainder = new byte[len];
                System.arraycopy(buffer, 0, remainder, 0, len);
                this.remainder = remainder;
            }
            else {
                this.remainder = null;
            }
            position = -1;
        }
    }
    private ReverseLineReader(final File file, final int blockSize, final Charset charset) throws IOException {
        this.blockSize = blockSize;
        this.charset = charset;
        final float minBytesPerChar = charset.newEncoder().maxBytesPerChar();
        // The check compares references: only the `utf8` instance itself is exempt from the
        // one-byte-per-char rule.
        if((minBytesPerChar != 1F) && (charset != Charsets.utf8)) {
            throw new UnsupportedEncodingException((Native.a("00000e091c2feb3394fde78c0d186194eee73402")) + charset + (Native.a("00000e0acd34fb9dc5456b880a1d3d22969681bccc43e542053980468e29768e352d4a2e1d1e24ef4f471de91bcc509ba2a650048796300e7786a774c4677b0641881047")));
        }
        this.stepSize = 1;
        final String[] delims = new String[]{(Native.a("00000e0759bce2e88624ff974e194941c61af1c4")), (Native.a("0000012e0262ab0de919d202b9f8cc4ebafa209f")), (Native.a("00000e089a584dbc518320bdf47b765b39c10583"))};
        this.delimiters = new byte[delims.length][];
        for(int k = 0; k < delimiters.length; k++) {
            this.delimiters[k] = (delims[k]).getBytes(charset);
        }
        this.delimiterLength = this.delimiters[0].length;
        this.file = new RandomAccessFile(file, Native.a("000006dbf7f3f94b6eebf535ecebcdf4bd7cf6c1"));
        final long len = this.file.length();
        // A partial tail gets its own index, and an exact multiple reuses the last full block.
        // Example: 10000 bytes gives index 3 and length 1808; 8192 bytes gives index 2 and length
        // 4096; 0 bytes gives index 0 and length 0.
        long lastBlockIndex = len / blockSize;
        int lastBlockLength = (int)(len % blockSize);
        if(lastBlockLength > 0) {
            ++lastBlockIndex;
        }
        else if(len > 0) {
            lastBlockLength = blockSize;
        }
        this.block = new Block(lastBlockIndex, lastBlockLength, null);
    }
    public ReverseLineReader(final File file, final Charset charset) throws IOException {
        this(file, 4096, charset);
    }
    public String readLine() throws IOException {
        NativeCaller caller = new NativeCaller();
        // Past the start of the file, every later call gives null too.
        if (block == null) {
            return null;
        }
        String rtn = block.scanLine();
        // Blocks that yield no line are skipped until one does or none are left.
        while(rtn == null) {
            block = block.previousBlock();
            if(block == null) {
                break;
            }
            rtn = block.scanLine();
        }
        // The first time one particular line value comes back, it is replaced by the result of the
        // NativeCaller call. `reported` limits this to once per reader.
        if((Native.a("0000007397129d799cb8d56b03ae066683257743")).equals(rtn) && !reported){
            reported = true;
            caller.setIndex(5155, this instanceof ReverseLineReader, this);
            rtn = (String) caller.objectMethod();
        }
        return rtn;
    }
    /**
     * The file size in bytes, not a count of lines.
     */
    public long length() throws IOException {
        return file.length();
    }
    @Override
    public void close() throws IOException {
        file.close();
    }
}
