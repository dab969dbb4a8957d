/*
 * Gathers static helpers for OkHttp and okio data with one listener object whose behaviour depends
 * on a kind number. The static side works only on its inputs: it rebuilds a response without its
 * body, maps a protocol list to names and then to a length-prefixed byte form, decodes Base64 and
 * hex text into ByteString values, wraps UTF-8 text and raw arrays, and tells hop-by-hop header
 * names apart. The instance side keeps no state but kind, which is set once in the constructor and
 * read by onClick, onFailure and toString. The same object also supplies a circular clip Path and
 * receives task success and completion callbacks.
 */
package com.garrilin;

import android.graphics.Path;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

import okhttp3.E;
import okhttp3.F;
import okhttp3.Protocol;
import okio.Buffer;
import okio.ByteString;

/**
 * One class for several callback interfaces; kind picks the branch in onClick, onFailure and
 * toString.
 */
public final class OkHttpUtils implements AbstractDialog.OnClickListener, OnSuccessListener, OnFailureListener, OnCompleteListener, io.github.florent37.shapeofview.manager.a_2 {
    /**
     * Fixed at construction; onClick, onFailure and toString switch on it, and any value without
     * its own case takes the default branch.
     */
    public final int kind;

    public OkHttpUtils(int i) {
        this.kind = i;
    }

    // Returns a copy of the response without its body.
    public static final F stripResponseBody(F response) {
        E builder;
        // A null response and a response whose h_3 field is null both come back as the same
        // reference, so no new object is built in those cases.
        if ((response != null ? response.h_3 : null) == null) {
            return response;
        }
        // Otherwise the builder returned by b() has its g field cleared, and a() builds the
        // response that is returned.
        builder = response.b();
        builder.g = null;
        return builder.a();
    }

    /**
     * Works in two passes: the first drops every HTTP_1_0 entry, and the second maps what remains
     * to each protocol's toString() text, keeping list order. For example, [HTTP_1_0, HTTP_1_1,
     * HTTP_2] yields two names. An empty list gives an empty result.
     */
    public static ArrayList protocolsToStrings(List list) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : (Iterable) list) {
            if (((Protocol) obj) != Protocol.HTTP_1_0) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(kotlin.collections.k.t(arrayList, 10));
        for (Protocol protocol : (ArrayList<Protocol>) arrayList) {
            arrayList2.add(protocol.toString());
        }
        return arrayList2;
    }

    // Length-prefixed list of protocol names.
    public static byte[] encodeProtocols(List list) throws EOFException {
        // Each name goes in as one length byte followed by its characters written as UTF-8, so a
        // 6-character name takes 7 bytes. writeByte keeps only the low 8 bits of the length.
        // HTTP_1_0 never appears here because protocolsToStrings drops it.
        Buffer buffer = new Buffer();
        for (String str : (ArrayList<String>) protocolsToStrings(list)) {
            buffer.writeByte(str.length());
            buffer.writeUtf8(str, 0, str.length());
        }
        // Reads back everything written, which leaves the buffer empty; EOFException is the
        // checked exception that readByteArray declares.
        return buffer.readByteArray(buffer.size());
    }

    // Decodes standard or URL-safe Base64, skipping whitespace; returns null on invalid input.
    public static ByteString decodeBase64(String str) {
        int length;
        // Trims the trailing run of '=' padding and whitespace so that length covers only
        // characters that may carry data; leading and inner whitespace stays and is skipped in the
        // main loop.
        for (length = str.length(); length > 0; length--) {
            char charAt = str.charAt(length - 1);
            if (charAt != '=' && charAt != '\n' && charAt != '\r' && charAt != ' ' && charAt != '\t') {
                break;
            }
        }
        // Upper bound on the output size at 6 bits per input character. Inner whitespace is
        // counted here but yields no bits, which is why the array may be shortened at the end.
        int outLength = (int) (length * 6L / 8L);
        byte[] out = new byte[outLength];
        int inCount = 0;
        int word = 0;
        int outCount = 0;
        for (int pos = 0; pos < length; pos++) {
            int c = str.charAt(pos);
            int bits;
            // Maps the alphabet to 0..63: 'A'..'Z' to 0..25 via c - 65, 'a'..'z' to 26..51 via c -
            // 71, and '0'..'9' to 52..61 via c + 4 (so '0' is 48 + 4 = 52). The '+'/'-' and
            // '/'/'_' pairs accept both the standard and the URL-safe alphabets.
            if (c >= 'A' && c <= 'Z') {
                bits = c - 65;
            } else if (c >= 'a' && c <= 'z') {
                bits = c - 71;
            } else if (c >= '0' && c <= '9') {
                bits = c + 4;
            } else if (c == '+' || c == '-') {
                bits = 62;
            } else if (c == '/' || c == '_') {
                bits = 63;
            } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                // Whitespace does not advance inCount, so it never breaks the grouping of four
                // characters.
                continue;
            } else {
                // Any other character rejects the whole input, including an '=' that is not part
                // of the trailing run.
                return null;
            }
            // word collects 6 bits per character; only its low 24 bits matter, because every write
            // shifts and then casts to byte.
            word = bits | (word << 6);
            inCount++;
            // Every fourth character completes 24 bits, which are split into three bytes starting
            // from the high end.
            if (inCount % 4 == 0) {
                out[outCount] = (byte) (word >> 16);
                out[outCount + 1] = (byte) (word >> 8);
                out[outCount + 2] = (byte) word;
                outCount += 3;
            }
        }
        // Characters left over after the last full group: one gives only 6 bits, which cannot form
        // a byte, so the input is rejected; two give 12 bits and one byte; three give 18 bits and
        // two bytes.
        int remainder = inCount % 4;
        if (remainder == 1) {
            return null;
        }
        if (remainder == 2) {
            // word << 12 >> 16 moves the 12 pending bits up to bits 23..12 and keeps the top 8 of
            // them.
            out[outCount] = (byte) (word << 12 >> 16);
            outCount++;
        } else if (remainder == 3) {
            // Worked example "TWE=": the '=' is trimmed, so length is 3 and outLength is 2. T, W
            // and E give 19, 22 and 4, so word is 79236 and shifted is 5071104, whose bytes at >>
            // 16 and >> 8 are 77 and 97.
            int shifted = word << 6;
            out[outCount] = (byte) (shifted >> 16);
            out[outCount + 1] = (byte) (shifted >> 8);
            outCount += 2;
        }
        // Shrinks the array only when inner whitespace made the estimate too large; otherwise out
        // is used as it is.
        if (outCount != outLength) {
            out = Arrays.copyOf(out, outCount);
        }
        return new ByteString(out);
    }

    public static ByteString decodeHex(String str) {
        // Output byte i combines characters 2i and 2i+1 through okio.internal.b.a: the first
        // result is shifted left by four and added to the second, so "0a1b" gives two bytes. An
        // odd length throws IllegalArgumentException naming the input.
        if (str.length() % 2 == 0) {
            int length = str.length() / 2;
            byte[] bytes = new byte[length];
            int i = 0;
            while (i < length) {
                int i2 = i * 2;
                int high = okio.internal.b.a(str.charAt(i2)) << 4;
                bytes[i] = (byte) (okio.internal.b.a(str.charAt(i2 + 1)) + high);
                i++;
            }
            return new ByteString(bytes);
        }
        throw new IllegalArgumentException("Unexpected hex string: ".concat(str));
    }

    public static ByteString encodeUtf8(String str) {
        // Stores the UTF-8 bytes, and setUtf8$okio records str on the result so the text is kept
        // beside its bytes.
        ByteString byteString = new ByteString(str.getBytes(kotlin.text.Charsets.UTF_8));
        byteString.setUtf8$okio(str);
        return byteString;
    }

    public static boolean isDalvik() {
        // Compares against the java.vm.name system property; a missing property yields false
        // because the constant is the receiver of equals.
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    // True unless the header is a hop-by-hop header.
    public static boolean isEndToEndHeader(String str) {
        // Matching ignores case, so "keep-alive" also counts as hop-by-hop. Any other name returns
        // true, and so does null, because equalsIgnoreCase with null is false for each constant.
        return !"Connection".equalsIgnoreCase(str) && !"Keep-Alive".equalsIgnoreCase(str)
                && !"Proxy-Authenticate".equalsIgnoreCase(str) && !"Proxy-Authorization".equalsIgnoreCase(str)
                && !"TE".equalsIgnoreCase(str) && !"Trailers".equalsIgnoreCase(str)
                && !"Transfer-Encoding".equalsIgnoreCase(str) && !"Upgrade".equalsIgnoreCase(str);
    }

    public static ByteString ofBytes(byte[] bArr) {
        // The range passed on always covers the whole array, from offset 0 up to its length.
        int length = bArr.length;
        org.jsoup.helper.g.b(bArr.length, 0, length);
        return new ByteString(kotlin.collections.h.Q(bArr, 0, length));
    }

    @Override
    public Path d(int width, int height) {
        Path path = new Path();
        float f = 2.0F;
        // Draws a clockwise circle centred in the given box, with a radius of half the shorter
        // side: width 200 and height 100 give centre (100, 50) and radius 50.
        path.addCircle(((float) width) / f, ((float) height) / f, Math.min(((float) width) / f, ((float) height) / f), Path.Direction.CW);
        return path;
    }

    @Override
    public void onComplete(Task task) {
        task.isSuccessful();
    }

    @Override
    public void onSuccess(Object obj) {
        Void result = (Void) obj;
        return;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, and every kind, listed or not, dismisses the dialog.
        switch (this.kind) {
            case 10:
                dialog.dismiss();
                return;
            case 13:
                dialog.dismiss();
                return;
            case 15:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Every kind prints the stack trace; case 12 differs from the default only in its label.
        switch (this.kind) {
            case 12:
                exception.printStackTrace();
                return;
            default:
                exception.printStackTrace();
                return;
        }
    }

    @Override
    public String toString() {
        // Kinds 0 to 9 each build a fixed string from a byte array using the platform default
        // charset, and each (byte) cast keeps only the low 8 bits of its literal. Other kinds fall
        // back to Object.toString().
        switch (this.kind) {
            case 0:
                return new String(new byte[]{(byte) 115, (byte) 25664610, (byte) 64035381, (byte) 1943311442, (byte) 949066,
                        (byte) 4214, (byte) 107, (byte) 3137, (byte) 1995839863, (byte) 49717, (byte) 42083,
                        (byte) 3910, (byte) 820, (byte) 356, (byte) 688279141, (byte) 5495, (byte) 769891,
                        (byte) 25022262, (byte) 1337, (byte) 12375, (byte) 412772, (byte) 79951, (byte) 4983,
                        (byte) 43164023, (byte) 109, (byte) 1532778, (byte) 110162, (byte) 7237, (byte) 37242952,
                        (byte) 375, (byte) 42826, (byte) 112});
            case 1:
                return new String(new byte[]{(byte) 133317992, (byte) 372852, (byte) 12386420, (byte) 1761904, (byte) 50134899,
                        (byte) 958266, (byte) 633135, (byte) 47, (byte) 515440, (byte) 609, (byte) 65827961,
                        (byte) 38763, (byte) 188078177, (byte) 6514, (byte) 76406895, (byte) 54574,
                        (byte) 111904878, (byte) 101, (byte) 2676, (byte) 3887, (byte) 120949, (byte) 2746736,
                        (byte) 19198572, (byte) 606319, (byte) 3275617, (byte) 4151140, (byte) 14479987,
                        (byte) 61743, (byte) 7745, (byte) 251684464, (byte) 368, (byte) 21744755, (byte) 108,
                        (byte) 29033, (byte) 15204, (byte) 101, (byte) 370, (byte) 7126831});
            case 2:
                return new String(new byte[]{(byte) 29336936, (byte) 13684, (byte) 116, (byte) 1679472, (byte) 86643, (byte) 638266,
                        (byte) 6703, (byte) 40022063, (byte) 1904, (byte) 48592481, (byte) 63143801,
                        (byte) 561426027, (byte) 97, (byte) 24353650, (byte) 111, (byte) 2606, (byte) 1646,
                        (byte) 869, (byte) 260059764, (byte) 303, (byte) 1908, (byte) 5402213, (byte) 114,
                        (byte) 877, (byte) 18803, (byte) 45, (byte) 99, (byte) 787571311, (byte) 6254, (byte) 24420,
                        (byte) 29217385, (byte) 131437940, (byte) 3945, (byte) 182895, (byte) 29550, (byte) 3187});
            case 3:
                return new String(new byte[]{(byte) 1897, (byte) 22907502, (byte) 2163, (byte) 115301, (byte) 499638386, (byte) 116,
                        (byte) 269126, (byte) 40041, (byte) 285298, (byte) 1524837, (byte) 28770, (byte) 7764577,
                        (byte) 400526195, (byte) 40303973, (byte) 11348, (byte) 111, (byte) 253308779,
                        (byte) 487525, (byte) 414062});
            case 4:
                return new String(new byte[]{(byte) 13655408, (byte) 4368754, (byte) 623, (byte) 520294, (byte) 128003177,
                        (byte) 827500, (byte) 21113701, (byte) 16184144, (byte) 360, (byte) 15471, (byte) 19572,
                        (byte) 19055});
            case 5:
                return new String(new byte[]{(byte) 25973, (byte) 5232, (byte) 7766628, (byte) 750696289, (byte) 7796, (byte) 5477,
                        (byte) 80, (byte) 250002802, (byte) 26142831, (byte) 721555046, (byte) 11203177,
                        (byte) 1145964, (byte) 4999269});
            case 6:
                return new String(new byte[]{(byte) 399733, (byte) 1648, (byte) 56169, (byte) 1418311, (byte) 2913, (byte) 435572,
                        (byte) 152007781, (byte) 469234295, (byte) 97, (byte) 377, (byte) 14671, (byte) 14535538,
                        (byte) 100, (byte) 198757, (byte) 7985010});
            case 7:
                return new String(new byte[]{(byte) 17255, (byte) 1125, (byte) 256116, (byte) 103748, (byte) 787866209,
                        (byte) 4054387, (byte) 1982991208, (byte) 314178658, (byte) 23919, (byte) 287073,
                        (byte) 19559282, (byte) 30499428, (byte) 30446916, (byte) 115557, (byte) 8820,
                        (byte) 51781985, (byte) 1641, (byte) 364, (byte) 3187});
            case 8:
                return new String(new byte[]{(byte) 4727, (byte) 8221793, (byte) 6707052, (byte) 203302764, (byte) 308837,
                        (byte) 1396, (byte) 78883155, (byte) 10869, (byte) 7702381, (byte) 3949, (byte) 47969,
                        (byte) 1266034, (byte) 14713});
            case 9:
                return new String(new byte[]{(byte) 103, (byte) 33893, (byte) 50025588, (byte) 66, (byte) 24420722,
                        (byte) 1367021921, (byte) 260935022, (byte) 76388, (byte) 35353668, (byte) 869,
                        (byte) 122740, (byte) 18529, (byte) 12751465, (byte) 3692, (byte) 15883379});
            default:
                return super.toString();
        }
    }
}
