// Stand-in for AndroidSVG (com.caverock:androidsvg): the served builds keep the document model (SVG.Group, SVG.Path, styles) that the seat views read and recolour out of reach, so this one parses the shapes the app's seat and car-scheme assets use (svg, g, rect, path, polygon) and draws them on a Canvas.
package com.caverock.androidsvg;

import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SVG {

    private Svg rootElement;
    private float documentWidth;
    private float documentHeight;
    private float[] viewBox;

    public static SVG getFromAsset(AssetManager assetManager, String filename) throws SVGParseException, IOException {
        try (InputStream in = assetManager.open(filename)) {
            return parse(in);
        }
    }

    public Svg getRootElement() {
        return rootElement;
    }

    public float getDocumentWidth() {
        return documentWidth;
    }

    public void setDocumentWidth(float width) {
        documentWidth = width;
    }

    public float getDocumentHeight() {
        return documentHeight;
    }

    public void setDocumentHeight(float height) {
        documentHeight = height;
    }

    /** Draws the document scaled from its viewBox to the document size. */
    public void renderToCanvas(Canvas canvas) {
        canvas.save();
        // Each axis is scaled on its own, so a viewBox of another shape is stretched, whereas
        // AndroidSVG by default keeps the aspect ratio and centres the drawing.
        if (viewBox != null && viewBox[2] > 0 && viewBox[3] > 0) {
            canvas.scale(documentWidth / viewBox[2], documentHeight / viewBox[3]);
            canvas.translate(-viewBox[0], -viewBox[1]);
        }
        render(canvas, rootElement);
        canvas.restore();
    }

    private void render(Canvas canvas, SvgObject object) {
        if (object instanceof SvgConditionalContainer) {
            canvas.save();
            if (object instanceof Group && ((Group) object).transform != null) canvas.concat(((Group) object).transform);
            for (SvgObject child : ((SvgConditionalContainer) object).children) render(canvas, child);
            canvas.restore();
            return;
        }
        if (!(object instanceof GraphicsElement)) return;
        GraphicsElement element = (GraphicsElement) object;
        android.graphics.Path shape = element.toPath();
        // Only the shape's own fill and stroke attributes count; a fill or stroke set on an
        // enclosing g is not inherited as it is in AndroidSVG.
        Style style = element.baseStyle;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // An element without a fill is filled black, as SVG says, unless its fill is "none".
        SvgPaint fill = style.fill != null || style.fillNone ? style.fill : new Colour(0);
        if (fill instanceof Colour) {
            paint.setStyle(Paint.Style.FILL);
            // Alpha is forced opaque, and fill-opacity, stroke-opacity and opacity are never read,
            // unlike AndroidSVG.
            paint.setColor(0xFF000000 | ((Colour) fill).colour);
            canvas.drawPath(shape, paint);
        }
        if (style.stroke instanceof Colour) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.strokeWidth);
            paint.setColor(0xFF000000 | ((Colour) style.stroke).colour);
            canvas.drawPath(shape, paint);
        }
    }

    private static SVG parse(InputStream in) throws SVGParseException, IOException {
        SVG svg = new SVG();
        List<SvgConditionalContainer> open = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.END_TAG && (parser.getName().equals("svg") || parser.getName().equals("g"))) {
                    open.remove(open.size() - 1);
                }
                if (event != XmlPullParser.START_TAG) continue;
                SvgElementBase element;
                // Only these five elements are read, and never the style attribute; other elements
                // such as circle or text are skipped, yet shapes nested in them, even in defs,
                // land in the nearest svg or g and are drawn.
                switch (parser.getName()) {
                    case "svg":
                        svg.rootElement = new Svg();
                        element = svg.rootElement;
                        svg.viewBox = numbers(parser.getAttributeValue(null, "viewBox"));
                        svg.documentWidth = length(parser, "width", svg.viewBox == null ? 0 : svg.viewBox[2]);
                        svg.documentHeight = length(parser, "height", svg.viewBox == null ? 0 : svg.viewBox[3]);
                        break;
                    case "g":
                        Group group = new Group();
                        // Only g reads transform; a transform attribute on a shape is ignored,
                        // unlike AndroidSVG.
                        group.transform = transform(parser.getAttributeValue(null, "transform"));
                        element = group;
                        break;
                    case "rect":
                        Rect rect = new Rect();
                        rect.x = new Length(length(parser, "x", 0));
                        rect.y = new Length(length(parser, "y", 0));
                        rect.width = new Length(length(parser, "width", 0));
                        rect.height = new Length(length(parser, "height", 0));
                        element = rect;
                        break;
                    case "path":
                        Path path = new Path();
                        path.d = parser.getAttributeValue(null, "d");
                        element = path;
                        break;
                    case "polygon":
                        Polygon polygon = new Polygon();
                        polygon.points = numbers(parser.getAttributeValue(null, "points"));
                        if (polygon.points == null) polygon.points = new float[0];
                        element = polygon;
                        break;
                    default:
                        continue;
                }
                element.id = parser.getAttributeValue(null, "id");
                String fill = parser.getAttributeValue(null, "fill");
                element.baseStyle.fillNone = "none".equals(fill);
                element.baseStyle.fill = paint(fill);
                element.baseStyle.stroke = paint(parser.getAttributeValue(null, "stroke"));
                element.baseStyle.strokeWidth = length(parser, "stroke-width", 1);
                if (!open.isEmpty()) open.get(open.size() - 1).children.add(element);
                if (element instanceof SvgConditionalContainer) open.add((SvgConditionalContainer) element);
            }
        } catch (org.xmlpull.v1.XmlPullParserException | RuntimeException e) {
            throw new SVGParseException("Invalid SVG: " + e.getMessage(), e);
        }
        if (svg.rootElement == null) throw new SVGParseException("No <svg> element");
        return svg;
    }

    private static float length(XmlPullParser parser, String name, float fallback) {
        String value = parser.getAttributeValue(null, name);
        // Units are stripped, not converted, so 10mm or 50% reads as 10 or 50, while AndroidSVG
        // converts units to pixels.
        return value == null ? fallback : Float.parseFloat(value.replaceAll("[a-z%]+$", ""));
    }

    private static float[] numbers(String text) {
        if (text == null) return null;
        List<Float> values = new ArrayList<>();
        Matcher m = NUMBER.matcher(text);
        while (m.find()) values.add(Float.parseFloat(m.group()));
        float[] result = new float[values.size()];
        for (int i = 0; i < result.length; i++) result[i] = values.get(i);
        return result;
    }

    private static SvgPaint paint(String value) {
        if (value == null || value.equals("none")) return null;
        String hex = value.startsWith("#") ? value.substring(1) : value;
        if (hex.length() == 3) hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
        // Only hex colours are read; a named colour or rgb() makes parseInt throw, which parse
        // turns into SVGParseException, whereas AndroidSVG accepts them.
        return new Colour(Integer.parseInt(hex, 16));
    }

    /** translate, scale and matrix, applied left to right. */
    private static Matrix transform(String value) {
        if (value == null) return null;
        Matrix matrix = new Matrix();
        Matcher m = Pattern.compile("(\\w+)\\s*\\(([^)]*)\\)").matcher(value);
        while (m.find()) {
            float[] a = numbers(m.group(2));
            Matrix step = new Matrix();
            switch (m.group(1)) {
                case "translate": step.setTranslate(a[0], a.length > 1 ? a[1] : 0); break;
                case "scale": step.setScale(a[0], a.length > 1 ? a[1] : a[0]); break;
                case "matrix": step.setValues(new float[]{a[0], a[2], a[4], a[1], a[3], a[5], 0, 0, 1}); break;
                // rotate, skewX and skewY are skipped here, though AndroidSVG applies them.
                default: continue;
            }
            matrix.preConcat(step);
        }
        return matrix;
    }

    private static final Pattern NUMBER = Pattern.compile("-?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");

    public static class SvgObject {
    }

    public interface SvgContainer {
        List<SvgObject> getChildren();
    }

    public interface HasTransform {
    }

    public static class SvgElementBase extends SvgObject {
        public String id;
        public Style baseStyle = new Style();
    }

    public static class SvgConditionalContainer extends SvgElementBase implements SvgContainer {
        public List<SvgObject> children = new ArrayList<>();

        @Override
        public List<SvgObject> getChildren() {
            return children;
        }
    }

    public static class Svg extends SvgConditionalContainer {
    }

    public static class Group extends SvgConditionalContainer implements HasTransform {
        public Matrix transform;
    }

    public abstract static class GraphicsElement extends SvgElementBase {
        abstract android.graphics.Path toPath();
    }

    public static class Rect extends GraphicsElement {
        public Length x;
        public Length y;
        public Length width;
        public Length height;

        @Override
        android.graphics.Path toPath() {
            android.graphics.Path p = new android.graphics.Path();
            // Rounded corners from rx and ry are ignored, unlike AndroidSVG.
            p.addRect(x.floatValue(), y.floatValue(), x.floatValue() + width.floatValue(), y.floatValue() + height.floatValue(),
                    android.graphics.Path.Direction.CW);
            return p;
        }
    }

    public static class Polygon extends GraphicsElement {
        public float[] points;

        @Override
        android.graphics.Path toPath() {
            android.graphics.Path p = new android.graphics.Path();
            for (int i = 0; i + 1 < points.length; i += 2) {
                if (i == 0) p.moveTo(points[0], points[1]); else p.lineTo(points[i], points[i + 1]);
            }
            p.close();
            return p;
        }
    }

    public static class Path extends GraphicsElement {
        String d;

        /** Path data with M, L, H, V, C, Q and Z, absolute or relative. */
        @Override
        android.graphics.Path toPath() {
            android.graphics.Path p = new android.graphics.Path();
            // S, T and A commands are not matched, so their numbers join the preceding command's
            // list, while AndroidSVG draws them.
            Matcher m = Pattern.compile("([MmLlHhVvCcQqZz])([^MmLlHhVvCcQqZz]*)").matcher(d == null ? "" : d);
            float x = 0, y = 0, startX = 0, startY = 0;
            while (m.find()) {
                char c = m.group(1).charAt(0);
                boolean rel = Character.isLowerCase(c);
                float[] a = numbers(m.group(2));
                float ox = rel ? x : 0, oy = rel ? y : 0;
                switch (Character.toUpperCase(c)) {
                    case 'M':
                    case 'L':
                        for (int i = 0; i + 1 < a.length; i += 2) {
                            x = (rel ? x : 0) + a[i];
                            y = (rel ? y : 0) + a[i + 1];
                            if (i == 0 && Character.toUpperCase(c) == 'M') { p.moveTo(x, y); startX = x; startY = y; } else p.lineTo(x, y);
                        }
                        break;
                    case 'H':
                        for (float v : a) { x = (rel ? x : 0) + v; p.lineTo(x, y); }
                        break;
                    case 'V':
                        for (float v : a) { y = (rel ? y : 0) + v; p.lineTo(x, y); }
                        break;
                    case 'C':
                        for (int i = 0; i + 5 < a.length; i += 6) {
                            p.cubicTo(ox + a[i], oy + a[i + 1], ox + a[i + 2], oy + a[i + 3], ox + a[i + 4], oy + a[i + 5]);
                            x = ox + a[i + 4]; y = oy + a[i + 5];
                            if (rel) { ox = x; oy = y; }
                        }
                        break;
                    case 'Q':
                        for (int i = 0; i + 3 < a.length; i += 4) {
                            p.quadTo(ox + a[i], oy + a[i + 1], ox + a[i + 2], oy + a[i + 3]);
                            x = ox + a[i + 2]; y = oy + a[i + 3];
                            if (rel) { ox = x; oy = y; }
                        }
                        break;
                    default:
                        p.close();
                        x = startX;
                        y = startY;
                }
            }
            return p;
        }
    }

    public static class Length {
        private final float value;

        public Length(float value) {
            this.value = value;
        }

        public float floatValue() {
            return value;
        }
    }

    public static class Style {
        public SvgPaint fill;
        public SvgPaint stroke;
        float strokeWidth = 1;
        boolean fillNone;
    }

    public abstract static class SvgPaint {
    }

    public static class Colour extends SvgPaint {
        public int colour;

        public Colour(int colour) {
            this.colour = colour;
        }
    }
}
