/*
 * A static icon catalogue loads images from a folder chosen once from the polyscope.generation
 * system property: /images/g5/ when it is g5, which is the default, and /images/g3/ otherwise.
 * Every accessor goes through tryGetImage into ImageLoader, which caches one ImageIconWrapper per
 * file name, so the static block's preload turns later lookups into map hits. A missing image is
 * logged and replaced by a blank 1x1 icon rather than failing. asResource turns a catalogue icon
 * back into its classpath URL through the stored path.
 */
package com.ur.resources;

import com.ur.lang.resources.Key;
import com.ur.util.logging.Log;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class ImageResource {
	/**
	 * Compared case-insensitively, so G5 also counts; when the property is absent the default g5
	 * applies.
	 */
	private static boolean isG5 = System.getProperty("polyscope.generation", "g5").equalsIgnoreCase("g5");

	// Cache key images, it makes later loading quicker - these are common images
	static {
        tryGetImage("variables-file.png");
        tryGetImage("gnome-fs-regular.png");
        tryGetImage("script-file.png");
        tryGetImage("go-home.png");
        tryGetImage("usb.png");
        tryGetImage("go-up.png");
		tryGetImage("file-modify.png");
		tryGetImage("installation-file.png");
		tryGetImage("folder-new.png");
		tryGetImage("urp-file.png");
		tryGetImage("folder.png");
		tryGetImage("urcap-file.png");
		// Two icons are preloaded only for the non-g5 set and eight only for g5; accessors for the
		// rest still work and load on first call.
		if(!isG5) {
			tryGetImage("stock_folder-copy.png");
			tryGetImage("gtk-delete.png");
		}
		
		if(isG5) {
			tryGetImage("rename.png");
			tryGetImage("seperator.png");
			tryGetImage("cut.png");
			tryGetImage("arrow_left.png");
			tryGetImage("copy.png");
			tryGetImage("Paste.png");
			tryGetImage("delete.png");
			tryGetImage("arrow_right.png");
		}
	}
	
	private ImageResource() {
	}

	private static Icon tryGetImage(String fileName) {
		// isG5 is set only at class load, so a given file name resolves against the same folder
		// each time and the name-keyed cache cannot mix folders.
		if (isG5) {
			return ImageLoader.getIconImage("/images/g5/", fileName);
		}
		return ImageLoader.getIconImage("/images/g3/", fileName);
	}

	@Key("rename.png")
	 public static Icon rename() {
			return tryGetImage("rename.png");
	 }
	 @Key("seperator.png")
	 public static Icon seperator() {
			return tryGetImage("seperator.png");
	 }
	@Key("variables-file.png")
	public static Icon variablesFile() {
		return tryGetImage("variables-file.png");
	}
	@Key("gnome-fs-regular.png")
	public static Icon gnomeFsRegular() {
		return tryGetImage("gnome-fs-regular.png");
	}
	@Key("script-file.png")
	public static Icon scriptFile() {
		return tryGetImage("script-file.png");
	}
	@Key("go-home.png")
	public static Icon goHome() {
		return tryGetImage("go-home.png");
	}
	@Key("usb.png")
	public static Icon usb() {
		return tryGetImage("usb.png");
	}
	@Key("go-up.png")
	public static Icon goUp() {
		return tryGetImage("go-up.png");
	}

	@Key("stock_folder-copy.png")
	public static Icon stockFolderCopy() {
		return tryGetImage("stock_folder-copy.png");
	}

	@Key("file-modify.png")
	public static Icon fileModify() {
		return tryGetImage("file-modify.png");
	}
	
	@Key("installation-file.png")
	public static Icon installationFile() {
		return tryGetImage("installation-file.png");
	}
	@Key("folder-new.png")
	public static Icon folderNew() {
		return tryGetImage("folder-new.png");
	}
	@Key("cut.png")
	public static Icon cut() {
		return tryGetImage("cut.png");
	}
	
	@Key("arrow_left.png")
	public static Icon arrowLeft() {
		return tryGetImage("arrow_left.png");
	}
	
	@Key("copy.png")
	public static Icon copy() {
		return tryGetImage("copy.png");
	}
	
	@Key("Paste.png")
	public static Icon Paste() {
		return tryGetImage("Paste.png");
	}
	
	@Key("urp-file.png")
	public static Icon urpFile() {
		return tryGetImage("urp-file.png");
	}
	
	@Key("folder.png")
	public static Icon folder() {
		return tryGetImage("folder.png");
	}
	
	@Key("delete.png")
	public static Icon delete() {
		return tryGetImage("delete.png");
	}
	
	@Key("urcap-file.png")
	public static Icon urcapFile() {
		return tryGetImage("urcap-file.png");
	}
	
	@Key("gtk-delete.png")
	public static Icon gtkDelete() {
		return tryGetImage("gtk-delete.png");
	}
	
	@Key("arrow_right.png")
	public static Icon arrowRight() {
		return tryGetImage("arrow_right.png");
	}
	
	/**
	 * Expects an icon built by this class. The cast requires an ImageIcon, and an
	 * ImageIconWrapper's description is its full path, such as /images/g5/usb.png. getResource
	 * resolves that path from the classpath root because of the leading slash.
	 */
	public static URL asResource(Icon iconFromImageResource){
		return ImageResource.class.getResource(((ImageIcon)iconFromImageResource).getDescription());
	}


	private static final class ImageLoader {
		/**
		 * Keyed by bare file name, such as usb.png, rather than by full path; entries are never
		 * removed.
		 */
		private static final HashMap<String, Icon> cachedIconResources = new HashMap<String, Icon>();

		static Icon getIconImage(String path, String resource) {
			if (!cachedIconResources.containsKey(resource)) {
				String resourcePath = path + resource;
				// A failed load still stores a wrapper, so a missing file is attempted and logged
				// only on its first request.
				cachedIconResources.put(resource, new ImageIconWrapper(resourcePath, tryToLoadImage(resourcePath)));
			}
			return cachedIconResources.get(resource);
		}

		private static BufferedImage tryToLoadImage(String resource) {
			try {
				// When the resource is absent, getResource yields null and ImageIO.read rejects it
				// with IllegalArgumentException. That is why that exception is caught alongside
				// IOException before the file fallback.
				return ImageIO.read(ImageLoader.class.getResource(resource));
			} catch (IOException | IllegalArgumentException e1) {
				Log.warning("Failed to load image as bundle resource", e1);
			}

			try {
				// The fallback treats the same string as a filesystem path, so /images/g5/usb.png
				// is looked up from the filesystem root.
				return ImageIO.read(new File(resource));
			} catch (IOException e1) {
				Log.warning("Failed to load image as file '" + resource + "'.", e1);
			}
			return null;
		}

		private static class ImageIconWrapper extends ImageIcon {
			private final String name;
			private final String fullName;

			ImageIconWrapper(String fullPathToResource, BufferedImage image) {
				// A null image becomes a transparent 1x1 ARGB image, so callers get a usable icon
				// instead of null.
				super(image == null ? new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB) : image);
				// Keeps the text after the last slash, so /images/g5/usb.png gives usb.png for
				// toString.
				this.name = fullPathToResource.substring(fullPathToResource.lastIndexOf('/')+1);
				this.fullName = fullPathToResource;
			}

			@Override
			public String getDescription() {
				return fullName;
			}

			@Override
			public String toString() {
				return "ImageIcon '" + name + "'";
			}
		}
	}
}
