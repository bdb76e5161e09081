// Stand-in for AndroidSVG's parse error (see SVG.java in this folder).
package com.caverock.androidsvg;

public class SVGParseException extends Exception {

    SVGParseException(String message) {
        super(message);
    }

    SVGParseException(String message, Exception cause) {
        super(message, cause);
    }
}
