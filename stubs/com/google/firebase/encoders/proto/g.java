package com.google.firebase.encoders.proto;

// Stand-in: Firebase's ProtobufDataEncoderContext under a minified name.
import java.io.ByteArrayOutputStream;
import java.util.Map;

public class g {
    public final ByteArrayOutputStream output;

    /**
     * Only the output stream is kept; the encoder maps and the fallback are ignored, unlike
     * Firebase's context, which encodes with them.
     */
    public g(ByteArrayOutputStream output, Map encoders, Map valueEncoders,
            com.google.firebase.encoders.json.a_2 fallback) {
        this.output = output;
    }
}
