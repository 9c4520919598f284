package com.eltatro.base.helper.ninepatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * The stretch and padding data of a nine-patch image, in the serialized form that
 * {@link NinePatchDrawable} takes. It is read either from a bitmap that already carries a compiled
 * chunk, or from the one-pixel black markers on the border of a raw ".9.png" bitmap.
 */
public class NinePatchChunk {
    /** Color value for a region that is not a single solid color. */
    public static final int NO_COLOR = 0x00000001;
    /** Color value for a fully transparent region. */
    public static final int TRANSPARENT_COLOR = 0x00000000;

    private static final int BYTES_PER_INT = 4;

    public boolean wasSerialized = true;
    public ArrayList<Div> xDivs = new ArrayList<>();
    public ArrayList<Div> yDivs = new ArrayList<>();
    public Rect padding = new Rect();
    public int[] colors;

    /**
     * A drawable for the bitmap: stretched by its compiled chunk, else by its border markers, else
     * drawn as it is. Null for a null bitmap.
     */
    public static NinePatchDrawable create9PatchDrawable(Context context, Bitmap bitmap, String srcName) {
        if (bitmap == null) {
            return null;
        }
        return createFactory(bitmap).toDrawable(context.getResources(), srcName);
    }

    /**
     * The bitmap and chunk that a drawable is built from: the raw border markers are cut off the
     * bitmap once they are read.
     */
    public static NinePatchDrawableFactory createFactory(Bitmap bitmap) {
        if (bitmap == null) {
            return new NinePatchDrawableFactory(null, null);
        }
        byte[] compiled = bitmap.getNinePatchChunk();
        if (compiled != null && NinePatch.isNinePatchChunk(compiled)) {
            return new NinePatchDrawableFactory(bitmap, parse(compiled));
        }
        if (isRawNinePatchBitmap(bitmap)) {
            NinePatchChunk chunk = createChunkFromRawBitmap(bitmap);
            Bitmap content = Bitmap.createBitmap(bitmap, 1, 1, bitmap.getWidth() - 2, bitmap.getHeight() - 2);
            return new NinePatchDrawableFactory(content, chunk);
        }
        return new NinePatchDrawableFactory(bitmap, null);
    }

    /**
     * Whether the bitmap has the border of a raw nine-patch: its corners are transparent and every
     * border pixel is either transparent or opaque black.
     */
    public static boolean isRawNinePatchBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() < 3 || bitmap.getHeight() < 3) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (!isTransparent(bitmap.getPixel(0, 0)) || !isTransparent(bitmap.getPixel(width - 1, 0))
                || !isTransparent(bitmap.getPixel(0, height - 1)) || !isTransparent(bitmap.getPixel(width - 1, height - 1))) {
            return false;
        }
        for (int x = 1; x < width - 1; x++) {
            if (!isBorderPixel(bitmap.getPixel(x, 0)) || !isBorderPixel(bitmap.getPixel(x, height - 1))) {
                return false;
            }
        }
        for (int y = 1; y < height - 1; y++) {
            if (!isBorderPixel(bitmap.getPixel(0, y)) || !isBorderPixel(bitmap.getPixel(width - 1, y))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the stretch areas from the top and left border and the padding from the bottom and
     * right border of a raw nine-patch bitmap. Coordinates are those of the image inside the
     * border.
     *
     * @throws DivLengthException when the top or left border marks no stretch area
     * @throws WrongPaddingException when a padding marker is broken into several runs
     */
    public static NinePatchChunk createChunkFromRawBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        NinePatchChunk chunk = new NinePatchChunk();

        int[] top = new int[width - 2];
        int[] left = new int[height - 2];
        int[] bottom = new int[width - 2];
        int[] right = new int[height - 2];
        for (int x = 1; x < width - 1; x++) {
            top[x - 1] = bitmap.getPixel(x, 0);
            bottom[x - 1] = bitmap.getPixel(x, height - 1);
        }
        for (int y = 1; y < height - 1; y++) {
            left[y - 1] = bitmap.getPixel(0, y);
            right[y - 1] = bitmap.getPixel(width - 1, y);
        }

        chunk.xDivs = readDivs(top);
        chunk.yDivs = readDivs(left);
        if (chunk.xDivs.isEmpty() || chunk.yDivs.isEmpty()) {
            throw new DivLengthException("A nine-patch needs at least one stretch area on each axis");
        }

        Div horizontal = readPadding(bottom);
        Div vertical = readPadding(right);
        int innerWidth = width - 2;
        int innerHeight = height - 2;
        chunk.padding = new Rect(
                horizontal == null ? 0 : horizontal.start,
                vertical == null ? 0 : vertical.start,
                horizontal == null ? 0 : innerWidth - horizontal.stop,
                vertical == null ? 0 : innerHeight - vertical.stop);

        chunk.colors = readColors(bitmap, chunk.xDivs, chunk.yDivs, innerWidth, innerHeight);
        return chunk;
    }

    /**
     * Reads a chunk in the serialized form {@link #toBytes()} writes.
     *
     * @throws ChunkNotSerializedException when the data is too short or its counts don't fit
     */
    public static NinePatchChunk parse(byte[] data) {
        if (data == null || data.length < 32) {
            throw new ChunkNotSerializedException("Nine-patch chunk is too short");
        }
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
        NinePatchChunk chunk = new NinePatchChunk();
        chunk.wasSerialized = buffer.get() != 0;
        int xCount = buffer.get() & 0xff;
        int yCount = buffer.get() & 0xff;
        int colorCount = buffer.get() & 0xff;
        if (32 + (xCount + yCount + colorCount) * BYTES_PER_INT > data.length || xCount % 2 != 0 || yCount % 2 != 0) {
            throw new ChunkNotSerializedException("Nine-patch chunk counts don't fit its length");
        }
        buffer.getInt(); // x divs offset
        buffer.getInt(); // y divs offset
        chunk.padding = new Rect();
        chunk.padding.left = buffer.getInt();
        chunk.padding.right = buffer.getInt();
        chunk.padding.top = buffer.getInt();
        chunk.padding.bottom = buffer.getInt();
        buffer.getInt(); // colors offset
        chunk.xDivs = new ArrayList<>();
        for (int i = 0; i < xCount / 2; i++) {
            chunk.xDivs.add(new Div(buffer.getInt(), buffer.getInt()));
        }
        chunk.yDivs = new ArrayList<>();
        for (int i = 0; i < yCount / 2; i++) {
            chunk.yDivs.add(new Div(buffer.getInt(), buffer.getInt()));
        }
        chunk.colors = new int[colorCount];
        for (int i = 0; i < colorCount; i++) {
            chunk.colors[i] = buffer.getInt();
        }
        return chunk;
    }

    /**
     * The chunk in the platform's serialized nine-patch layout: four count bytes, two unused
     * offsets, the padding, the colors offset, then the x and y divs and the region colors.
     */
    public byte[] toBytes() {
        int xCount = xDivs.size() * 2;
        int yCount = yDivs.size() * 2;
        int[] regionColors = colors != null ? colors : defaultColors();
        int size = 32 + (xCount + yCount + regionColors.length) * BYTES_PER_INT;
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        buffer.put((byte) xCount);
        buffer.put((byte) yCount);
        buffer.put((byte) regionColors.length);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(padding.left);
        buffer.putInt(padding.right);
        buffer.putInt(padding.top);
        buffer.putInt(padding.bottom);
        buffer.putInt(0);
        for (Div div : xDivs) {
            buffer.putInt(div.start);
            buffer.putInt(div.stop);
        }
        for (Div div : yDivs) {
            buffer.putInt(div.start);
            buffer.putInt(div.stop);
        }
        for (int color : regionColors) {
            buffer.putInt(color);
        }
        return buffer.array();
    }

    private int[] defaultColors() {
        int count = (xDivs.size() * 2 + 1) * (yDivs.size() * 2 + 1);
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            result[i] = NO_COLOR;
        }
        return result;
    }

    private static boolean isTransparent(int pixel) {
        return Color.alpha(pixel) == 0;
    }

    private static boolean isBlack(int pixel) {
        return pixel == Color.BLACK;
    }

    private static boolean isBorderPixel(int pixel) {
        return isTransparent(pixel) || isBlack(pixel);
    }

    /** The runs of black pixels in a border line, as [start, stop) pairs. */
    private static ArrayList<Div> readDivs(int[] line) {
        ArrayList<Div> divs = new ArrayList<>();
        int start = -1;
        for (int i = 0; i < line.length; i++) {
            if (isBlack(line[i])) {
                if (start < 0) {
                    start = i;
                }
            } else if (start >= 0) {
                divs.add(new Div(start, i));
                start = -1;
            }
        }
        if (start >= 0) {
            divs.add(new Div(start, line.length));
        }
        return divs;
    }

    /** The single run of black pixels marking the content area, or null when there is none. */
    private static Div readPadding(int[] line) {
        ArrayList<Div> divs = readDivs(line);
        if (divs.isEmpty()) {
            return null;
        }
        if (divs.size() > 1) {
            throw new WrongPaddingException("A padding line may hold only one marker");
        }
        return divs.get(0);
    }

    /**
     * One color per region, row by row: the region's color when all its pixels share it, else
     * {@link #NO_COLOR}.
     */
    private static int[] readColors(Bitmap bitmap, ArrayList<Div> xDivs, ArrayList<Div> yDivs, int innerWidth, int innerHeight) {
        int[] xBounds = regionBounds(xDivs, innerWidth);
        int[] yBounds = regionBounds(yDivs, innerHeight);
        int columns = xBounds.length - 1;
        int rows = yBounds.length - 1;
        int[] result = new int[columns * rows];
        int index = 0;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                result[index++] = regionColor(bitmap, xBounds[column], xBounds[column + 1], yBounds[row], yBounds[row + 1]);
            }
        }
        return result;
    }

    /** 0, every div edge, and the length: the region edges along one axis. */
    private static int[] regionBounds(ArrayList<Div> divs, int length) {
        ArrayList<Integer> bounds = new ArrayList<>();
        bounds.add(0);
        for (Div div : divs) {
            if (div.start != bounds.get(bounds.size() - 1)) {
                bounds.add(div.start);
            }
            bounds.add(div.stop);
        }
        if (bounds.get(bounds.size() - 1) != length) {
            bounds.add(length);
        }
        int[] result = new int[bounds.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = bounds.get(i);
        }
        return result;
    }

    private static int regionColor(Bitmap bitmap, int left, int right, int top, int bottom) {
        if (left >= right || top >= bottom) {
            return NO_COLOR;
        }
        // Inner coordinates are offset by the one-pixel border.
        int first = bitmap.getPixel(left + 1, top + 1);
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                if (bitmap.getPixel(x + 1, y + 1) != first) {
                    return NO_COLOR;
                }
            }
        }
        return Color.alpha(first) == 0 ? TRANSPARENT_COLOR : first;
    }
}
