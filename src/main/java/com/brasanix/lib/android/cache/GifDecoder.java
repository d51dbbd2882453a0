/*
 * Decodes a GIF stream on its own thread into a linked list of GifFrame bitmaps, each composited
 * at full logical-screen size. run calls decode, which reads the header and global colour table;
 * readContents then walks the blocks. A graphic control extension sets disposal, transparency and
 * delay for the next image, and each image is LZW-decoded into indexBuffer, painted over the
 * previous canvas and appended. The listener hears of each finished frame and, unless the header
 * is rejected, once more with frame -1. status also steers nextFrame: 0 while reading, 1 on a
 * format error, 2 with no input, and -1 once readContents has returned.
 */
package com.brasanix.lib.android.cache;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class GifDecoder extends Thread
{
    /**
     * Source stream; decode closes it when it finishes, and clear closes it and sets it to null.
     */
    private InputStream             input;
    
    /**
     * Logical screen size from the header; every frame bitmap and the dest canvas use it, not the
     * image's own size.
     */
    public int                      width;
    
    public int                      height;
    
    protected int                   pixelAspectRatio;
    
    /**
     * hasError treats any non-zero value as a reason to stop, so the -1 set after reading also
     * halts the read loops.
     */
    private int                     status;
    
    /**
     * Head of the frame list; frames are appended at the tail, and getFrame counts from here.
     */
    private GifFrame                firstFrame;
    
    private boolean                 hasGlobalColorTable;
    
    private int                     globalColorTableSize;
    
    private int                     backgroundIndex;
    
    /**
     * Colour of backgroundIndex in the global table, forced to 0 when that index is also the
     * transparent one; it is copied into disposalColor as each frame finishes.
     */
    private int                     backgroundColor;
    
    /**
     * Background colour saved when the previous frame finished; it fills that frame's area when
     * the frame's disposal is 2.
     */
    private int                     disposalColor;
    
    private int[]                   globalColorTable;
    
    private int[]                   localColorTable;
    
    /**
     * Points to the local table when the image has one and to the global table otherwise; its
     * transparent entry is zeroed only while that image is drawn.
     */
    private int[]                   activeColorTable;
    
    private boolean                 hasLocalColorTable;
    
    private int                     localColorTableSize;
    
    private int                     frameX;
    
    private int                     frameY;
    
    private int                     frameWidth;
    
    private int                     frameHeight;
    
    private Bitmap                  currentBitmap;
    
    /**
     * Last composited canvas; the next frame copies it as its starting picture when lastDisposal
     * is above 0.
     */
    private Bitmap                  previousFrame;
    
    private int                     transparentIndex;
    
    /**
     * LZW dictionary: for each of up to 4096 codes, prefix holds the preceding code and suffix the
     * last index. Both arrays are allocated once and reused for every image.
     */
    private short[]                 prefix;
    
    private byte[]                  suffix;
    
    /**
     * Output stack for one code's string, filled back to front; it is one slot larger than the
     * dictionary so the longest chain plus its first index fits.
     */
    private byte[]                  pixelStack;
    
    /**
     * One colour index per pixel of the current image, in stream row order; it grows when a larger
     * image arrives and never shrinks.
     */
    private byte[]                  indexBuffer;
    
    /**
     * Play count from the NETSCAPE2.0 extension, 1 when that extension is absent; nextFrame
     * decrements it, and 0 means repeat forever.
     */
    private int                     loopCount   = 1;
    
    /**
     * Cursor used by nextFrame; it is set to the head when the first frame is appended.
     */
    private GifFrame                currentFrame;
    
    private boolean                 started;
    
    /**
     * A sub-block's length is a single byte, so 256 bytes hold any sub-block.
     */
    private byte[]                  block       = new byte[256];
    
    private int                     blockSize   = 0;
    
    /**
     * Disposal for the image after the current graphic control extension; once that image is
     * drawn, the value moves into lastDisposal so it takes effect before the next image.
     */
    private int                     disposalMethod;
    
    private int                     lastDisposal;
    
    private boolean                 interlaced;
    
    /**
     * Rectangle of the previous image, which is cleared when lastDisposal is 2.
     */
    private int                     lastFrameX;
    
    private int                     lastFrameY;
    
    private int                     lastFrameWidth;
    
    private int                     lastFrameHeight;
    
    private int                     frameCount;
    
    private boolean                 hasTransparency;
    
    /**
     * Delay of the next image in milliseconds, reset to 0 after each image.
     */
    private int                     delay;
    
    private DecodeListener          listener;
    
    /**
     * Bytes that run wraps in a stream when input is null; released once used.
     */
    private byte[]                  pendingBytes;
    
    /**
     * Only stores the stream and listener; nothing is read until the thread runs.
     */
    public GifDecoder(InputStream input, DecodeListener listener)
    {
        
        super();
        this.disposalMethod = 0;
        this.lastDisposal = 0;
        this.hasTransparency = false;
        this.delay = 0;
        this.listener = null;
        this.pendingBytes = null;
        this.started = false;
        this.currentFrame = null;
        this.input = input;
        this.listener = listener;
    }
    
    /**
     * Follows index links from the head and returns null when the list has fewer than index + 1
     * frames, so getFrame(2) gives the third frame or null.
     */
    private Bitmap getFrame(int index)
    {
        
        Bitmap image = null;
        GifFrame frame = firstFrame;
        int i = 0;
        while (frame != null && i != index)
        {
            frame = frame.next;
            ++i;
        }
        if (frame != null)
        {
            image = frame.bitmap;
        }
        return image;
    }
    
    private int[] readColorTable(int size)
    {
        
        // Each entry is three bytes (red, green, blue), so 256 colours need 768 bytes.
        final int n = 3 * size;
        int i = 0;
        final byte[] c = new byte[n];
        try
        {
            int count;
            // read may return fewer bytes than asked, so this loops until all n bytes are in or
            // the stream ends.
            while (i < n && (count = input.read(c, i, n - i)) > 0)
            {
                i += count;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        int[] activeTable = null;
        // A short table is a format error, and the caller gets null.
        if (i < n)
        {
            this.status = 1;
        }
        else
        {
            int p = 0;
            // The table always has 256 slots, so any byte-sized pixel index stays in range even
            // for a 2-colour table; unused slots stay 0, which drawing treats as transparent.
            activeTable = new int[256];
            int j = 0;
            while (j < size)
            {
                final int r = c[p++] & 0xFF;
                final int g = c[p++] & 0xFF;
                final int b2 = c[p++] & 0xFF;
                // Packs each entry as opaque ARGB: bytes 255, 128, 0 become 0xFFFF8000.
                activeTable[j++] = (0xFF000000 | r << 16 | g << 8 | b2);
            }
        }
        return activeTable;
    }
    
    private int decode()
    {
        
        // Resets per-stream state so the frame list and the counters start empty.
        this.status = 0;
        this.frameCount = 0;
        this.firstFrame = null;
        this.globalColorTable = null;
        this.localColorTable = null;
        if (input != null)
        {
            String id = "";
            // The six signature bytes must start with GIF; the version part is not checked.
            for (int i = 0; i < 6; ++i)
            {
                id = String.valueOf(id) + (char) this.readByte();
            }
            if (!id.startsWith("GIF"))
            {
                this.status = 1;
            }
            else
            {
                this.width = this.readShort();
                this.height = this.readShort();
                // An invalid size sets the error, but the rest of the screen descriptor is still
                // read; the error stops only the colour table and the content parsing.
                if (this.width <= 0 || this.height <= 0
                        || (long) this.width * this.height > Integer.MAX_VALUE)
                {
                    this.status = 1;
                }
                final int packed = this.readByte();
                // Bit 7 says a global table follows, and the low three bits n give 2 << n entries,
                // so n = 0 means 2 and n = 7 means 256.
                this.hasGlobalColorTable = ((packed & 0x80) != 0x0);
                this.globalColorTableSize = 2 << (packed & 0x7);
                this.backgroundIndex = this.readByte();
                this.pixelAspectRatio = this.readByte();
                if (this.hasGlobalColorTable && !this.hasError())
                {
                    this.globalColorTable = this.readColorTable(this.globalColorTableSize);
                    // readByte yields -1 at end of stream, hence the >= 0 check.
                    if (this.globalColorTable != null && this.backgroundIndex >= 0)
                    {
                        this.backgroundColor = this.globalColorTable[this.backgroundIndex];
                    }
                }
            }
            // When the header is rejected the listener is not called at all; only the stream is
            // closed.
            if (!this.hasError())
            {
                this.readContents();
                if (this.frameCount < 0)
                {
                    this.status = 1;
                    this.listener.onDecoded(false, -1);
                }
                else
                {
                    // Reached once readContents returns, whatever status it left. From then on
                    // every hasError call is true, and nextFrame switches to its looping branch.
                    this.status = -1;
                    this.listener.onDecoded(true, -1);
                }
            }
            try
            {
                this.input.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // A null stream reports failure at once with status 2.
            this.status = 2;
            this.listener.onDecoded(false, -1);
        }
        return this.status;
    }
    
    private boolean hasError()
    {
        
        return this.status != 0;
    }
    
    private int readByte()
    {
        
        // InputStream.read returns -1 at end of stream without setting status; only an exception
        // marks an error, so callers must handle -1 themselves.
        int curByte = 0;
        try
        {
            curByte = input.read();
        }
        catch (Exception e)
        {
            this.status = 1;
        }
        return curByte;
    }
    
    private int readBlock()
    {
        
        // Reads one sub-block: a length byte, then that many data bytes into block. A length of 0
        // (the terminator) or -1 (end of stream) reads nothing and returns 0.
        this.blockSize = this.readByte();
        int n = 0;
        if (this.blockSize > 0)
        {
            try
            {
                int count = 0;
                while (n < this.blockSize)
                {
                    count = input.read(this.block, n, this.blockSize - n);
                    if (count == -1)
                    {
                        break;
                    }
                    n += count;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // Fewer bytes than the length promised is a format error; the partial count is still
            // returned.
            if (n < this.blockSize)
            {
                this.status = 1;
            }
        }
        return n;
    }
    
    private void readContents()
    {
        
        // Dispatches on each block introducer byte until the trailer or an error; extension
        // settings apply only to the next image.
        boolean done = false;
        while (!done && !this.hasError())
        {
            final int code = this.readByte();
            switch (code)
            {
                // 44 (0x2C in the GIF format) introduces an image descriptor.
                case 44:
                {
                    this.frameX = this.readShort();
                    this.frameY = this.readShort();
                    this.frameWidth = this.readShort();
                    this.frameHeight = this.readShort();
                    // Image flags: bit 7 marks a local colour table, bit 6 interlaced rows, and
                    // the low three bits give the local table size as 2 << n.
                    final int packed = this.readByte();
                    this.hasLocalColorTable = ((packed & 0x80) != 0x0);
                    this.interlaced = ((packed & 0x40) != 0x0);
                    this.localColorTableSize = 2 << (packed & 0x7);
                    if (this.hasLocalColorTable)
                    {
                        this.localColorTable = this.readColorTable(this.localColorTableSize);
                        this.activeColorTable = this.localColorTable;
                    }
                    else
                    {
                        this.activeColorTable = this.globalColorTable;
                        // Without a local table, a background index equal to the last transparent
                        // index makes the background colour 0, so disposal to background leaves
                        // the area transparent.
                        if (this.backgroundIndex == this.transparentIndex)
                        {
                            this.backgroundColor = 0;
                        }
                    }
                    int save = 0;
                    // Rejects a missing table, negative geometry, a pixel count beyond int range,
                    // or transparency with a negative index; the continue below then leaves the
                    // loop, since hasError is true.
                    if (this.activeColorTable == null
                            || this.frameX < 0 || this.frameY < 0
                            || this.frameWidth < 0 || this.frameHeight < 0
                            || (long) this.frameWidth * this.frameHeight > Integer.MAX_VALUE
                            || (this.hasTransparency && this.transparentIndex < 0))
                    {
                        this.status = 1;
                    }
                    if (this.hasError())
                    {
                        continue;
                    }
                    // The transparent entry is set to 0 so drawing skips those pixels; save holds
                    // its value for restoring afterwards, because the table may serve later
                    // images.
                    if (this.hasTransparency)
                    {
                        save = this.activeColorTable[this.transparentIndex];
                        this.activeColorTable[this.transparentIndex] = 0;
                    }
                    final int npix = this.frameWidth * this.frameHeight;
                    if (this.indexBuffer == null || this.indexBuffer.length < npix)
                    {
                        this.indexBuffer = new byte[npix];
                    }
                    if (this.prefix == null)
                    {
                        this.prefix = new short[4096];
                    }
                    if (this.suffix == null)
                    {
                        this.suffix = new byte[4096];
                    }
                    if (this.pixelStack == null)
                    {
                        this.pixelStack = new byte[4097];
                    }
                    // LZW minimum code size; above 11, the first code width would exceed the 12
                    // bits that a 4096-entry dictionary allows.
                    int data_size = this.readByte();
                    if (data_size < 0 || data_size > 11)
                    {
                        this.status = 1;
                        continue;
                    }
                    // For data_size 8, clear is 256, end of information 257 and the first free
                    // entry 258; codes start 9 bits wide with mask 511.
                    final int clear = 1 << data_size;
                    final int end_of_information = clear + 1;
                    int available = clear + 2;
                    int old_code = -1;
                    int code_size = data_size + 1;
                    int code_mask = (1 << code_size) - 1;
                    // Codes below clear are roots, each standing for its own colour index.
                    for (int code2 = 0; code2 < clear; ++code2)
                    {
                        this.prefix[code2] = 0;
                        this.suffix[code2] = (byte) code2;
                    }
                    int datum = 0;
                    int bits = 0;
                    int first = 0;
                    int count = 0;
                    int bi = 0;
                    int pi = 0;
                    int i = 0;
                    // LZW decoding of the image data into colour-table indices
                    while (i < npix)
                    {
                        // pixelStack holds the pending indices of the current string; a new code
                        // is read only when the stack is empty, otherwise one index is popped
                        // below.
                        if (pi == 0)
                        {
                            if (bits < code_size)
                            {
                                // Fetches another byte when fewer bits than one code remain,
                                // opening a new sub-block when the current one is used up; a zero
                                // length ends the image early.
                                if (count == 0)
                                {
                                    count = this.readBlock();
                                    if (count <= 0)
                                    {
                                        break;
                                    }
                                    bi = 0;
                                }
                                // Bytes are stacked little-endian into datum, so the next code
                                // always sits in the low bits.
                                datum += (this.block[bi] & 0xFF) << bits;
                                bits += 8;
                                ++bi;
                                --count;
                                continue;
                            }
                            else
                            {
                                // Takes code_size bits: with code_size 9 and datum 0x30102, the
                                // code is 0x102 (258) and datum becomes 0x180.
                                int code2 = (datum & code_mask);
                                datum >>= code_size;
                                bits -= code_size;
                                // End of information, or a code beyond the next free entry, stops
                                // this image; the remaining pixels get index 0.
                                if (code2 > available || code2 == end_of_information)
                                {
                                    break;
                                }
                                // A clear code restarts at the initial width without emptying the
                                // arrays; entries above end of information are simply rebuilt.
                                if (code2 == clear)
                                {
                                    code_size = data_size + 1;
                                    code_mask = (1 << code_size) - 1;
                                    available = clear + 2;
                                    old_code = -1;
                                    continue;
                                }
                                else
                                {
                                    // The first code after a reset is a root, so its index is
                                    // output directly.
                                    if (old_code == -1)
                                    {
                                        this.pixelStack[pi++] = this.suffix[code2];
                                        old_code = code2;
                                        first = code2;
                                    }
                                    else
                                    {
                                        int in_code = code2;
                                        // A code equal to the next free entry is not in the
                                        // dictionary yet. Its string is the previous string plus
                                        // that string's first index, so that index is pushed and
                                        // the previous code is decoded.
                                        if (code2 == available)
                                        {
                                            this.pixelStack[pi++] = (byte) first;
                                            code2 = old_code;
                                        }
                                        // Follows prefix links, pushing each suffix, until a root
                                        // remains; the stack bound stops a chain that loops.
                                        while (code2 > clear && pi < this.pixelStack.length - 1)
                                        {
                                            this.pixelStack[pi++] = this.suffix[code2];
                                            code2 = this.prefix[code2];
                                        }
                                        // A chain that does not end in a root means corrupt data.
                                        if (code2 > clear)
                                        {
                                            this.status = 1;
                                            break;
                                        }
                                        first = (this.suffix[code2] & 0xFF);
                                        // Once 4096 entries exist, no entry can be added, and
                                        // decoding of this image stops.
                                        if (available >= 4096)
                                        {
                                            break;
                                        }
                                        // Pushes the string's first index, then records the new
                                        // entry as the old string plus that index.
                                        this.pixelStack[pi++] = (byte) first;
                                        this.prefix[available] = (short) old_code;
                                        this.suffix[available] = (byte) first;
                                        ++available;
                                        // The width grows when the next free entry reaches a power
                                        // of two: at code_size 9, available 512 gives 512 & 511 ==
                                        // 0, so code_size becomes 10 and the mask 511 + 512 =
                                        // 1023.
                                        if ((available & code_mask) == 0x0 && available < 4096)
                                        {
                                            ++code_size;
                                            code_mask += available;
                                        }
                                        old_code = in_code;
                                    }
                                }
                            }
                        }
                        // Pops one index; strings are pushed back to front, so the top is the next
                        // pixel in order.
                        --pi;
                        this.indexBuffer[i++] = this.pixelStack[pi];
                    }
                    // Pixels left undecoded after a short or broken stream take colour index 0.
                    while (i < npix)
                    {
                        this.indexBuffer[i++] = 0;
                    }
                    // Consumes the rest of the image's sub-blocks through the terminator.
                    this.skipBlock();
                    if (this.hasError())
                    {
                        continue;
                    }
                    ++this.frameCount;
                    this.currentBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_4444);
                    // New canvas, all 0 (transparent). It stays blank when lastDisposal is 0,
                    // which means the first image or a previous image without a graphic control
                    // extension.
                    final int[] dest = new int[this.width * this.height];
                    if (this.lastDisposal > 0)
                    {
                        if (this.lastDisposal == 3)
                        {
                            // frameCount already counts the image being drawn. For the 4th image n
                            // is 2, so getFrame(1) returns the 2nd frame, the canvas before the
                            // 3rd; for the 2nd image n is 0 and the canvas starts blank.
                            final int n = this.frameCount - 2;
                            if (n > 0)
                            {
                                this.previousFrame = this.getFrame(n - 1);
                            }
                            else
                            {
                                this.previousFrame = null;
                            }
                        }
                        if (this.previousFrame != null)
                        {
                            this.previousFrame.getPixels(dest, 0, this.width, 0, 0, this.width, this.height);
                            // Disposal 2 paints the previous image's rectangle, clipped to the
                            // canvas, with the saved background colour, or with 0 when the new
                            // image has transparency.
                            if (this.lastDisposal == 2)
                            {
                                int c = 0;
                                if (!this.hasTransparency)
                                {
                                    c = this.disposalColor;
                                }
                                for (int j = 0; j < this.lastFrameHeight && this.lastFrameY + j < this.height; ++j)
                                {
                                    int n2 = (this.lastFrameY + j) * this.width + this.lastFrameX;
                                    final int end = n2 + Math.min(this.lastFrameWidth, this.width - this.lastFrameX);
                                    while (n2 < end)
                                    {
                                        dest[n2++] = c;
                                    }
                                }
                            }
                        }
                    }
                    // k is the canvas row, py the next interlaced row, pass the interlace pass and
                    // inc its row step.
                    int k = 0;
                    int py = 0;
                    int pass = 1;
                    int inc = 8;
                    for (int iline = 0; iline < this.frameHeight; ++iline)
                    {
                        // Interlaced rows arrive in four passes: every 8th row from 0, every 8th
                        // from 4, every 4th from 2 and every 2nd from 1. For a height of 10 the
                        // order is 0, 8, 4, 2, 6, 1, 3, 5, 7, 9.
                        if (this.interlaced)
                        {
                            if (py >= this.frameHeight)
                            {
                                switch (++pass)
                                {
                                    case 2:
                                    {
                                        py = 4;
                                        break;
                                    }
                                    case 3:
                                    {
                                        py = 2;
                                        inc = 4;
                                        break;
                                    }
                                    case 4:
                                    {
                                        py = 1;
                                        inc = 2;
                                        break;
                                    }
                                }
                            }
                            k = py;
                            py += inc;
                        }
                        else
                        {
                            k = iline;
                        }
                        // Shifts into canvas coordinates; rows below the canvas are dropped, and
                        // the right end is clipped to the canvas width.
                        k += this.frameY;
                        if (k < this.height)
                        {
                            final int k2 = k * this.width;
                            int dx = k2 + this.frameX;
                            int n3 = dx + this.frameWidth;
                            if (k2 + this.width < n3)
                            {
                                n3 = k2 + this.width;
                            }
                            // The source row is iline, because indexBuffer holds rows in stream
                            // order.
                            int sx = iline * this.frameWidth;
                            while (dx < n3)
                            {
                                final int index = this.indexBuffer[sx++] & 0xFF;
                                final int c2 = this.activeColorTable[index];
                                // A 0 entry is the transparent index or an unused slot, so the
                                // canvas pixel underneath stays.
                                if (c2 != 0)
                                {
                                    dest[dx] = c2;
                                }
                                ++dx;
                            }
                        }
                    }
                    this.currentBitmap = Bitmap.createBitmap(dest, this.width, this.height, Bitmap.Config.ARGB_4444);
                    // Appends at the tail by walking the whole list; the first frame also becomes
                    // nextFrame's cursor.
                    if (this.firstFrame != null)
                    {
                        GifFrame ftemp;
                        for (ftemp = this.firstFrame; ftemp.next != null; ftemp = ftemp.next)
                        {
                        }
                        ftemp.next = new GifFrame(this.currentBitmap, this.delay);
                    }
                    else
                    {
                        this.firstFrame = new GifFrame(this.currentBitmap, this.delay);
                        this.currentFrame = this.firstFrame;
                    }
                    if (this.hasTransparency)
                    {
                        // Restores the table entry that was zeroed before drawing.
                        this.activeColorTable[this.transparentIndex] = save;
                    }
                    // Moves this image's settings into the last-frame fields used by the next
                    // image's disposal, and clears the per-image graphic control values.
                    this.lastDisposal = this.disposalMethod;
                    this.lastFrameX = this.frameX;
                    this.lastFrameY = this.frameY;
                    this.lastFrameWidth = this.frameWidth;
                    this.lastFrameHeight = this.frameHeight;
                    this.previousFrame = this.currentBitmap;
                    this.disposalColor = this.backgroundColor;
                    this.disposalMethod = 0;
                    this.hasTransparency = false;
                    this.delay = 0;
                    this.localColorTable = null;
                    // Frame numbers passed to the listener start at 1.
                    this.listener.onDecoded(true, this.frameCount);
                    continue;
                }
                // 59 is the trailer that ends the stream.
                case 59:
                {
                    done = true;
                    continue;
                }
                // A stray zero byte, such as a block terminator, is skipped.
                case 0:
                {
                    continue;
                }
                // 33 introduces an extension; its label byte follows.
                case 33:
                {
                    final int code3 = this.readByte();
                    switch (code3)
                    {
                        // Application extension: the first sub-block holds an 11-byte identifier.
                        // NETSCAPE2.0 carries the loop count, and other identifiers are skipped.
                        case 255:
                        {
                            this.readBlock();
                            String app = "";
                            for (int k3 = 0; k3 < 11; ++k3)
                            {
                                app = String.valueOf(app) + (char) this.block[k3];
                            }
                            if (app.equals("NETSCAPE2.0"))
                            {
                                this.readNetscapeExtension();
                                continue;
                            }
                            this.skipBlock();
                            continue;
                        }
                        case 249:
                        {
                            // Skips the block size byte, then reads the packed flags: bits 2 to 4
                            // hold the disposal and bit 0 the transparency flag.
                            this.readByte();
                            final int packed2 = this.readByte();
                            this.disposalMethod = (packed2 & 0x1C) >> 2;
                            // An unspecified disposal is treated as 1, which leaves the frame in
                            // place.
                            if (this.disposalMethod == 0)
                            {
                                this.disposalMethod = 1;
                            }
                            this.hasTransparency = ((packed2 & 0x1) != 0x0);
                            // The delay is stored in hundredths of a second, so 5 becomes 50 ms.
                            this.delay = this.readShort() * 10;
                            this.transparentIndex = this.readByte();
                            // Reads the block terminator.
                            this.readByte();
                            continue;
                        }
                        default:
                        {
                            // Other extensions are skipped sub-block by sub-block.
                            this.skipBlock();
                            continue;
                        }
                    }
                }
                default:
                {
                    // Any other introducer, including -1 at end of stream, is a format error.
                    this.status = 1;
                    continue;
                }
            }
        }
    }
    
    private void readNetscapeExtension()
    {
        
        // Reads sub-blocks up to the terminator; one whose first byte is 1 carries a little-endian
        // loop count, so bytes 1, 3, 0 give 3 and bytes 1, 0, 0 give 0.
        do
        {
            this.readBlock();
            if (this.block[0] == 1)
            {
                final int b1 = this.block[1] & 0xFF;
                final int b2 = this.block[2] & 0xFF;
                this.loopCount = (b2 << 8 | b1);
            }
        }
        while (this.blockSize > 0 && !this.hasError());
    }
    
    private int readShort()
    {
        
        // Little-endian with the low byte first: bytes 0x40, 0x01 give 320, and Java evaluates the
        // left call first. At end of stream both reads return -1, and so does the result.
        return this.readByte() | this.readByte() << 8;
    }
    
    private void skipBlock()
    {
        
        // Stops on the zero-length terminator, on -1 at end of stream, or on an error.
        do
        {
            this.readBlock();
        }
        while (this.blockSize > 0 && !this.hasError());
    }
    
    public final void clear()
    {
        
        // Unlinks frames from the head and drops their bitmap references; the bitmaps are not
        // recycled here.
        for (GifFrame fi = this.firstFrame; fi != null; fi = this.firstFrame)
        {
            fi.bitmap = null;
            this.firstFrame = this.firstFrame.next;
        }
        if (this.input != null)
        {
            try
            {
                // Close errors are ignored, since the stream is discarded anyway.
                this.input.close();
            }
            catch (Exception ex)
            {
            }
            this.input = null;
        }
        this.pendingBytes = null;
    }
    
    public final int getFrameCount()
    {
        
        // Grows as frames are decoded, so while the thread runs it is only the count so far.
        return this.frameCount;
    }
    
    public final Bitmap getFirstFrame()
    {
        
        return getFrame(0);
    }
    
    /**
     * The first call returns the head. While status is 0 it advances only when a next frame
     * exists, else repeats the current one. Once status leaves 0 it wraps to the head,
     * decrementing a positive loopCount at each end, and returns null when it reaches 0. A
     * loopCount of 0 repeats forever.
     */
    public final GifFrame nextFrame()
    {
        
        GifFrame gf;
        if (!started)
        {
            started = true;
            gf = firstFrame;
        }
        else if (status == 0)
        {
            if (currentFrame.next != null)
            {
                currentFrame = currentFrame.next;
                // useCount counts how often the cursor moved onto a frame while decoding was still
                // running.
                ++currentFrame.useCount;
            }
            gf = currentFrame;
        }
        else
        {
            currentFrame = currentFrame.next;
            if (currentFrame == null)
            {
                // With loopCount 3 the list plays three times and the third end returns null;
                // loopCount stays changed for later calls.
                if (loopCount > 0 && --loopCount == 0)
                {
                    gf = null;
                }
                else
                {
                    currentFrame = firstFrame;
                    gf = currentFrame;
                }
            }
            else
            {
                gf = currentFrame;
            }
        }
        return gf;
    }
    
    @Override
    public final void run()
    {
        
        // Decodes on this thread; when input is null, pendingBytes supplies the data as a
        // ByteArrayInputStream and is released first.
        if (this.input != null)
        {
            this.decode();
        }
        else if (this.pendingBytes != null)
        {
            this.input = new ByteArrayInputStream(this.pendingBytes);
            this.pendingBytes = null;
            this.decode();
        }
    }
}
