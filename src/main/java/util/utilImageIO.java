/*
 * Keeps the image given at construction and writes it as a PNG to the given path, printing the
 * stack trace on failure.
 */
package util;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Saves an image as a PNG file.
 */
public class utilImageIO {
	private BufferedImage image = null;

	public utilImageIO(BufferedImage image) {
		this.image = image;
	}

	public void save(String sPath) {
		try {
			ImageIO.write(image, "png", new File(sPath));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
