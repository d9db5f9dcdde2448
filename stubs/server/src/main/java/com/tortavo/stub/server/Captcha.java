// Part of the stand-in for the app's API server (stubs/server): draws image captchas.
package com.tortavo.stub.server;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;
import javax.imageio.ImageIO;

/** Draws digits as seven-segment strokes (no fonts needed) with some noise, as a PNG. */
final class Captcha {
    /** Lit segments a..g of each digit. */
    private static final String[] DIGITS = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};
    /** Segment ends as {x1, y1, x2, y2}: x in digit widths, y in half heights. */
    private static final int[][] ENDS = {{0, 0, 1, 0}, {1, 0, 1, 1}, {1, 1, 1, 2}, {0, 2, 1, 2}, {0, 1, 0, 2}, {0, 0, 0, 1}, {0, 1, 1, 1}};
    private static final int WIDTH = 110;
    private static final int HEIGHT = 44;

    private Captcha() {
    }

    static byte[] png(String digits) {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        Random random = new Random();
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(245, 242, 235));
        g.fillRect(0, 0, WIDTH, HEIGHT);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            g.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT));
        }
        g.setStroke(new BasicStroke(3.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        for (int i = 0; i < digits.length(); i++) {
            int x = 10 + i * 23 + random.nextInt(4);
            int y = 7 + random.nextInt(5);
            int w = 13;
            int half = 14;
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), 60 + random.nextInt(140)));
            for (char segment : DIGITS[digits.charAt(i) - '0'].toCharArray()) {
                int[] e = ENDS[segment - 'a'];
                int slant = 3; // italic look: upper points lean right
                g.drawLine(x + e[0] * w + slant * (2 - e[1]), y + e[1] * half,
                        x + e[2] * w + slant * (2 - e[3]), y + e[3] * half);
            }
        }
        for (int i = 0; i < 60; i++) {
            image.setRGB(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(0xffffff));
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
