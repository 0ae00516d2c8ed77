package com.pelratec.mancosa.constants;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * MIME types of attachments. getContentType gives the type of a file path or URL from its
 * extension; the is...Type checks take such a type (or one a content resolver reported) and are
 * false for null.
 */
public class ContentType {

    private static final String DEFAULT_TYPE = "application/octet-stream";
    private static final String PDF = "application/pdf";
    private static final String DOC = "application/msword";
    private static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    private static final String PPT = "application/vnd.ms-powerpoint";
    private static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    private static final String XLS = "application/vnd.ms-excel";
    private static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        TYPES.put("txt", "text/plain");
        TYPES.put("csv", "text/csv");
        TYPES.put("htm", "text/html");
        TYPES.put("html", "text/html");
        TYPES.put("pdf", PDF);
        TYPES.put("doc", DOC);
        TYPES.put("docx", DOCX);
        TYPES.put("ppt", PPT);
        TYPES.put("pptx", PPTX);
        TYPES.put("xls", XLS);
        TYPES.put("xlsx", XLSX);
        TYPES.put("zip", "application/zip");
        TYPES.put("rar", "application/x-rar-compressed");
        TYPES.put("7z", "application/x-7z-compressed");
        TYPES.put("png", "image/png");
        TYPES.put("jpg", "image/jpeg");
        TYPES.put("jpeg", "image/jpeg");
        TYPES.put("gif", "image/gif");
        TYPES.put("bmp", "image/bmp");
        TYPES.put("webp", "image/webp");
        TYPES.put("mp3", "audio/mpeg");
        TYPES.put("wav", "audio/x-wav");
        TYPES.put("aac", "audio/aac");
        TYPES.put("m4a", "audio/mp4");
        TYPES.put("ogg", "audio/ogg");
        TYPES.put("amr", "audio/amr");
        TYPES.put("mp4", "video/mp4");
        TYPES.put("3gp", "video/3gpp");
        TYPES.put("mkv", "video/x-matroska");
        TYPES.put("mov", "video/quicktime");
        TYPES.put("avi", "video/x-msvideo");
        TYPES.put("webm", "video/webm");
    }

    private static final List<String> SUPPORTED_DOCUMENT_TYPES = Arrays.asList("text/plain", PDF, DOC, DOCX, PPT, PPTX, XLS, XLSX);
    private static final List<String> SUPPORTED_IMAGE_TYPES = Arrays.asList("image/png", "image/jpeg", "image/jpg", "image/gif");
    private static final List<String> SUPPORTED_AUDIO_TYPES = Arrays.asList("audio/mpeg", "audio/mp3", "audio/mp4", "audio/aac", "audio/x-wav", "audio/wav", "audio/ogg", "audio/amr");
    private static final List<String> SUPPORTED_VIDEO_TYPES = Arrays.asList("video/mp4", "video/3gpp");

    /**
     * Type from the extension of a path or URL, ignoring case and any query part: "a/B.JPG"
     * gives "image/jpeg". No or an unknown extension gives "application/octet-stream".
     */
    public static String getContentType(String path) {
        if (path == null) {
            return DEFAULT_TYPE;
        }
        String name = path.trim();
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return DEFAULT_TYPE;
        }
        String type = TYPES.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : DEFAULT_TYPE;
    }

    public static boolean isImageType(String contentType) {
        return normalize(contentType).startsWith("image/");
    }

    public static boolean isAudioType(String contentType) {
        return normalize(contentType).startsWith("audio/");
    }

    public static boolean isVideoType(String contentType) {
        return normalize(contentType).startsWith("video/");
    }

    public static boolean isTextType(String contentType) {
        return normalize(contentType).startsWith("text/");
    }

    public static boolean isPdfType(String contentType) {
        return normalize(contentType).equals(PDF);
    }

    /**
     * Word and PowerPoint documents.
     */
    public static boolean isPPtDocType(String contentType) {
        String type = normalize(contentType);
        return type.equals(DOC) || type.equals(DOCX) || type.equals(PPT) || type.equals(PPTX);
    }

    public static boolean isXlsType(String contentType) {
        String type = normalize(contentType);
        return type.equals(XLS) || type.equals(XLSX);
    }

    public static boolean isZipType(String contentType) {
        String type = normalize(contentType);
        return type.equals("application/zip") || type.equals("application/x-zip-compressed")
                || type.equals("application/x-rar-compressed") || type.equals("application/x-7z-compressed");
    }

    /**
     * Documents the app accepts as attachments: text, PDF, Word, PowerPoint and Excel.
     */
    public static boolean isSupportedType(String contentType) {
        return SUPPORTED_DOCUMENT_TYPES.contains(normalize(contentType));
    }

    public static boolean isSupportedImageType(String contentType) {
        return SUPPORTED_IMAGE_TYPES.contains(normalize(contentType));
    }

    public static boolean isSupportedAudioType(String contentType) {
        return SUPPORTED_AUDIO_TYPES.contains(normalize(contentType));
    }

    public static boolean isSupportedVideoType(String contentType) {
        return SUPPORTED_VIDEO_TYPES.contains(normalize(contentType));
    }

    private static String normalize(String contentType) {
        return contentType == null ? "" : contentType.trim().toLowerCase(Locale.ROOT);
    }
}
