/*
 * Checks a file extension against a fixed list of picture types, and checks a picture's exact size
 * or aspect ratio. Each image check decodes the file with ImageIO, and a file that cannot be read
 * makes the check false.
 */
package cn.pelvirio.common.image;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * 图片校验工具类
 */
public class ImageUtil
{
    /**
     * Each type is fenced by dots so that only whole extensions match.
     */
    private static final String PICTURETYPES = ".jpg.jpeg.png.gif.bmp.";

    /**
     * 是否图片文件
     * @param filetype 小写扩展名，带点，如.jpg
     */
    public static boolean isPicture(String filetype)
    {
        // Appending a dot stops partial matches: .jp becomes .jp., which is not in the list. The
        // match is case-sensitive.
        return filetype.startsWith(".") && PICTURETYPES.indexOf(filetype + ".") != -1;
    }

    /**
     * 图片是否为宽*高
     */
    public static boolean checkPictureSize(String filepath, int width, int height)
    {
        BufferedImage image = read(filepath);
        return image != null && image.getWidth() == width && image.getHeight() == height;
    }

    /**
     * 图片宽高比是否为width:height
     */
    public static boolean checkPictureScale(String filepath, int width, int height)
    {
        BufferedImage image = read(filepath);
        // Cross-multiplied in long to avoid division and overflow: 1920x1080 against 16:9 compares
        // 17280 with 17280.
        return image != null && (long) image.getWidth() * height == (long) image.getHeight() * width;
    }

    //读取图片，无法读取时返回null
    private static BufferedImage read(String filepath)
    {
        try
        {
            // ImageIO itself returns null for formats it cannot decode, and exceptions become null
            // here too.
            return ImageIO.read(new File(filepath));
        }
        catch (Exception ex)
        {
            return null;
        }
    }
}
