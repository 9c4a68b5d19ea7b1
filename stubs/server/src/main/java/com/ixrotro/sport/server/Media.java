package com.ixrotro.sport.server;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * The files the server hands out, all generated here (no fetched media): each song is a short WAV
 * tone pulsing at the song's bpm, each picture a small gradient PNG whose colours come from its
 * name.
 */
final class Media {
    static final int SAMPLE_RATE = 8000;

    static {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
    }
    private final Map<String, byte[]> cache = new ConcurrentHashMap<>();

    /** The song's audio: {@code seconds} of a sine at {@code tone} Hz, 16-bit mono PCM WAV. */
    byte[] wav(Map<String, Object> song) {
        return cache.computeIfAbsent("wav:" + Json.str(song, "tsid"), k -> makeWav(
                Json.integer(song, "tone"), Json.integer(song, "bpm"), Json.integer(song, "seconds")));
    }

    byte[] png(String name) {
        return cache.computeIfAbsent("png:" + name, k -> makePng(name));
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] makeWav(int tone, int bpm, int seconds) {
        int samples = SAMPLE_RATE * Math.max(1, seconds);
        int dataLen = samples * 2;
        byte[] out = new byte[44 + dataLen];
        putAscii(out, 0, "RIFF");
        putLe(out, 4, 36 + dataLen, 4);
        putAscii(out, 8, "WAVE");
        putAscii(out, 12, "fmt ");
        putLe(out, 16, 16, 4);
        putLe(out, 20, 1, 2);              // PCM
        putLe(out, 22, 1, 2);              // mono
        putLe(out, 24, SAMPLE_RATE, 4);
        putLe(out, 28, SAMPLE_RATE * 2, 4);
        putLe(out, 32, 2, 2);
        putLe(out, 34, 16, 2);
        putAscii(out, 36, "data");
        putLe(out, 40, dataLen, 4);
        double beat = 60.0 / Math.max(40, bpm);
        int fade = SAMPLE_RATE / 10;
        for (int i = 0; i < samples; i++) {
            double t = (double) i / SAMPLE_RATE;
            // A louder attack on each beat, decaying until the next one.
            double pulse = 0.55 + 0.45 * Math.exp(-6 * ((t % beat) / beat));
            double edge = Math.min(1.0, Math.min(i, samples - 1 - i) / (double) fade);
            int v = (int) (Math.sin(2 * Math.PI * tone * t) * pulse * edge * 12000);
            putLe(out, 44 + i * 2, v, 2);
        }
        return out;
    }

    private static byte[] makePng(String name) {
        int h = name.hashCode();
        Color a = Color.getHSBColor((h & 0xff) / 255f, 0.55f, 0.85f);
        Color b = Color.getHSBColor(((h >>> 8) & 0xff) / 255f, 0.65f, 0.55f);
        BufferedImage img = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setPaint(new GradientPaint(0, 0, a, 128, 128, b));
        g.fillRect(0, 0, 128, 128);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putLe(byte[] b, int at, int v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }
}
