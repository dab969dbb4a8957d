/*
 * Looks up a rule in a sorted block of newline-terminated byte lines by binary search, returning
 * the line that equals a run of labels joined with dots. The rest of the class is a listener
 * object keyed by a kind number fixed at construction. Dialog clicks always dismiss the dialog and
 * failures print their stack trace. toString returns one of ten fixed strings or the default, the
 * logger factory hands out a no-op logger, and the remaining callbacks do nothing.
 */
package com.garrilin;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

import org.slf4j.ILoggerFactory;

public final class PublicSuffixLookup implements OnFailureListener, OnCompleteListener, AbstractDialog.OnClickListener, Response.ErrorListener, ILoggerFactory {
    /**
     * Fixed at construction and read only by the switches in onComplete, onClick, onFailure and
     * toString.
     */
    public final int kind;

    public PublicSuffixLookup(int i) {
        this.kind = i;
    }

    // Binary search over newline-separated rules for the line equal to the labels joined by '.'.
    public static final String findDomainRule(byte[] rules, byte[][] labels, int labelIndex) {
        int low = 0;
        int high = rules.length;
        while (low < high) {
            int mid;
            // Backs up from the midpoint to the preceding newline, or to -1 at the start of the
            // array, so that lineStart is the first byte of the line containing mid.
            for (mid = (low + high) / 2; mid > -1 && rules[mid] != (byte) 10; mid--) {}
            int lineStart = mid + 1;
            int offset = 1;
            int lineEnd;
            // offset starts at 1 because a line holds at least one byte; the loop stops with
            // lineEnd on the terminating newline.
            while (true) {
                lineEnd = lineStart + offset;
                if (rules[lineEnd] == (byte) 10) {
                    break;
                }
                offset++;
            }
            int lineLength = lineEnd - lineStart;
            int currentLabel = labelIndex;
            boolean expectDot = false;
            int byteIndex = 0;
            int lineIndex = 0;
            int compare;
            while (true) {
                int labelByte;
                // A dot is compared between labels, so the labels [co, uk] compare as "co.uk".
                if (expectDot) {
                    labelByte = 46;
                    expectDot = false;
                } else {
                    labelByte = labels[currentLabel][byteIndex] & 0xff;
                }
                // Bytes compare as unsigned values 0..255 via & 0xff, which matches a bytewise
                // sort order.
                compare = labelByte - (rules[lineStart + lineIndex] & 0xff);
                if (compare != 0) {
                    break;
                }
                lineIndex++;
                byteIndex++;
                // Stops when the line runs out or when the last label runs out; a mismatch has
                // already broken out above.
                if (lineIndex == lineLength) {
                    break;
                }
                if (labels[currentLabel].length != byteIndex) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                expectDot = true;
                // Set to -1 because byteIndex is incremented after the dot comparison, so the next
                // label starts at byte 0.
                byteIndex = -1;
            }
            // When compare < 0 the key sorts before this line, and the search keeps the lower part
            // via high = mid. When compare > 0 the search moves past this line.
            if (compare >= 0) {
                if (compare > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // All compared bytes matched, and the shorter side sorts first. labelRemaining
                // counts unread label bytes without the dots between them. Label bytes left over
                // mean the key is longer, so the search moves up; line bytes left over send it
                // down.
                int lineRemaining = lineLength - lineIndex;
                int labelRemaining = labels[currentLabel].length - byteIndex;
                int labelCount = labels.length;
                for (int i = currentLabel + 1; i < labelCount; i++) {
                    labelRemaining += labels[i].length;
                }
                if (labelRemaining >= lineRemaining) {
                    // Both sides are used up, so the whole line is returned as UTF-8 text.
                    // Example: with rules "ac\nco.uk\nuk\n", labels [co, uk] and labelIndex 0, mid
                    // is 6 and backs up to the newline at 2; line "co.uk" is read from offset 3
                    // and returned.
                    if (labelRemaining <= lineRemaining) {
                        Charset charset = StandardCharsets.UTF_8;
                        return new String(rules, lineStart, lineLength, charset);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            high = mid;
        }
        // Reached when low meets high without an exact line, which includes an empty rules array.
        return null;
    }

    private final void onTaskFinished(Task task) {
    }

    private final void onTaskFailed(Task task) {
    }

    @Override
    public org.slf4j.Logger getLogger(String name) {
        // Every name gets the same no-op logger, so output through this factory is discarded.
        return org.slf4j.helpers.NOPLogger.NOP_LOGGER;
    }

    public void a(String response) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onComplete(Task task) {
        // No kind has a case here, so every completed task is ignored.
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, and every kind dismisses the dialog.
        switch (this.kind) {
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
        // Every kind prints the stack trace; cases 10 and 12 match the default.
        switch (this.kind) {
            case 10:
                exception.printStackTrace();
                return;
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
        // Kinds 0 to 9 build fixed strings from byte arrays using the platform default charset,
        // each (byte) cast keeping only the low 8 bits of its literal. Other kinds use
        // Object.toString().
        switch (this.kind) {
            case 0:
                return new String(new byte[]{(byte) 627, (byte) 46693, (byte) 25714, (byte) 6006, (byte) 105, (byte) 1326691,
                        (byte) 10853, (byte) 2163, (byte) 27439});
            case 1:
                return new String(new byte[]{(byte) 5729, (byte) 36026992, (byte) 13168, (byte) 332289107, (byte) 1135, (byte) 1635,
                        (byte) 171905385, (byte) 97, (byte) 284268, (byte) 845, (byte) 4175717, (byte) 100,
                        (byte) 3841385, (byte) 57974881, (byte) 76, (byte) 258665, (byte) 31598, (byte) 45582699});
            case 2:
                return new String(new byte[]{(byte) 4455, (byte) 613, (byte) 392900468, (byte) 23663682, (byte) 106227553,
                        (byte) 18540, (byte) 1224033, (byte) 183662, (byte) 2147, (byte) 101});
            case 3:
                return new String(new byte[]{(byte) 1937012, (byte) 1797372792, (byte) 26734, (byte) 68539208, (byte) 6505,
                        (byte) 44412787, (byte) 61461108, (byte) 26861935, (byte) 567154, (byte) 122233});
            case 4:
                return new String(new byte[]{(byte) 51268725, (byte) 50194288, (byte) 390852964, (byte) 1889, (byte) 33035380,
                        (byte) 38423397, (byte) 482896, (byte) 361, (byte) 2926});
            case 5:
                return new String(new byte[]{(byte) 117, (byte) 117104, (byte) 77417, (byte) 30535, (byte) 1803369,
                        (byte) 242151014, (byte) 4195700, (byte) 22595, (byte) 353, (byte) 2418, (byte) 82958692,
                        (byte) 130642, (byte) 101, (byte) 6287203, (byte) 104, (byte) 97, (byte) 273739378,
                        (byte) 31847, (byte) 659045});
            case 6:
                return new String(new byte[]{(byte) 769247861, (byte) 3774064, (byte) 14417257, (byte) 1170166084, (byte) 2072937,
                        (byte) 3186, (byte) 990565, (byte) 41571, (byte) 2420, (byte) 155064402, (byte) 2917,
                        (byte) 2403, (byte) 1128, (byte) 4228193, (byte) 106215538, (byte) 16231, (byte) 1893});
            case 7:
                return new String(new byte[]{(byte) 13140329, (byte) 34158, (byte) 870, (byte) 1391, (byte) 462042694, (byte) 7525,
                        (byte) 14738292, (byte) 411235, (byte) 104});
            case 8:
                return new String(new byte[]{(byte) 70519, (byte) 12875361, (byte) 43066732, (byte) 2156, (byte) 481893,
                        (byte) 84716660, (byte) 228163, (byte) 127599, (byte) 46710389, (byte) 878,
                        (byte) 112276596});
            case 9:
                return new String(new byte[]{(byte) 1285494, (byte) 285421409, (byte) 73068, (byte) 135502953, (byte) 468836,
                        (byte) 1633, (byte) 361588, (byte) 869, (byte) 65101, (byte) 2165871, (byte) 1081460322,
                        (byte) 105, (byte) 220268, (byte) 206949});
            default:
                return super.toString();
        }
    }
}
