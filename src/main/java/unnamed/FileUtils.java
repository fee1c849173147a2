/*
 * Static helpers for reading and writing text files, building zip archives, gzip-compressing bytes
 * and copying files. Most methods catch I/O failures, log them through Logger4 and return a
 * fallback such as null, false or the input. copyFile instead lets exceptions propagate.
 * closeQuietly is how every helper closes its streams without letting a close error replace the
 * result.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Date;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {

    /**
     * read text from file
     *
     * @param file file
     * @return the text
     */
    public static String readText(File file) {
        // Stays null on any read failure, while an empty file yields "", so callers can tell the
        // two apart.
        String result = null;
        InputStreamReader reader = null;
        StringWriter writer = new StringWriter();

        try {
            // No charset is given, so bytes are decoded with the platform default.
            reader = new InputStreamReader(
                    new BufferedInputStream(new FileInputStream(file)));
            // Reads up to 2048 chars per pass until read returns -1.
            char[] buffer = new char[1024 * 2];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }

            result = writer.toString();
        } catch (IOException e) {
            Logger4.info("read file :" + file.getAbsolutePath()
                    + " failure :" + e.getMessage());
        } finally {
            closeQuietly(reader);
            // Closing a StringWriter has no effect; the text was already taken by toString.
            closeQuietly(writer);
        }

        return result;
    }

    /**
     * 关闭资源
     *
     * @param resource 资源
     */
    public static void closeQuietly(Closeable resource) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Exception ignored) {
            // do nothing, of course
        }
    }

    /**
     * Overwrites dest. The root name passed is null, so a directory's own entry is just
     * File.separator and its children sit at the archive root, while a single file gets a
     * timestamp name.
     */
    public static void zipToFile(File dest, File src) {
        ZipOutputStream dest_stream = null;
        try {
            FileOutputStream out = new FileOutputStream(dest, false);
            dest_stream = new ZipOutputStream(out);
            addToZip(dest_stream, src, null, null);
        } catch (FileNotFoundException e) {
            Logger4.debug("zip file failure + " + e.getMessage());
        } catch (IOException e) {
            Logger4.debug("zip file failure + " + e.getMessage());
        } finally {
            closeQuietly(dest_stream);
        }
    }

    /**
     * Parent directories are made only when the file is missing. The file is then truncated and
     * written in the platform default charset, and failures are logged, not thrown.
     */
    public static void writeString(File file, String contents) {
        if (!file.exists()) {
            Logger4.info("mkdir " + file.getAbsolutePath());
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
        }
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(
                    new OutputStreamWriter(
                            new FileOutputStream(file)));
            writer.write(contents);
        } catch (IOException e) {
            Logger4.info("write file :" + file.getAbsolutePath()
                    + " failure :" + e.getMessage());
        } finally {
            closeQuietly(writer);
        }
    }

    /**
     * create file and parent directories
     *
     * @param file file to create
     * @return {@code true} if successful, {@code false} otherwise
     */
    public static boolean createFile(File file) {
        // Returns false for a directory and true for an existing file without touching it. A path
        // with no parent makes getParentFile null; that exception, like any other, is caught,
        // printed and turned into false.
        Throwable tr;
        try {
            if (file.isDirectory()) {
                return false;
            }
            if (file.exists()) {
                return true;
            }
            File parent = file.getParentFile();
            if (!parent.exists() && !parent.mkdirs()) {
                return false;
            }
            return file.createNewFile();
        } catch (Throwable tr2) {
            tr = tr2;
        }
        tr.printStackTrace();
        return false;
    }

    /**
     * Recursively writes file into os under name, descending into directories so entry names are
     * relative to the first call. os is not closed here; only each file's input stream is closed.
     */
    public static void addToZip(ZipOutputStream os, File file, String name, FileFilter ff) {
        name = TextUtils.isEmpty(name) ? "" : name;
        FileInputStream fis = null;
        try {
            if (file.isDirectory()) {
                File[] fileList;
                if (ff != null) {
                    fileList = file.listFiles(ff);
                } else {
                    fileList = file.listFiles();
                }
                // Example: name "logs" with "/" as separator gives a directory entry "logs/" and
                // child entries such as "logs/a.txt"; an empty name gives "/" and bare child
                // names.
                ZipEntry f = new ZipEntry(name + File.separator);
                os.putNextEntry(f);

                String dirName = "";
                if (!TextUtils.isEmpty(name)) {
                    dirName = name + File.separator;
                }

                if (fileList != null) {
                    for (int i = 0; i < fileList.length; ++i) {
                        addToZip(os, fileList[i], dirName + fileList[i].getName(), ff);
                    }
                }

                // Second pass adds files accepted by ZipFileFilter that ff left out. Files already
                // in fileList are skipped so nothing is written twice, and when ff is null every
                // match is skipped.
                File[] zipList = file.listFiles(new ZipFileFilter());
                if (zipList != null) {
                    for (File f2 : zipList) {
                        if (fileList != null && Arrays.asList(fileList).contains(f2)) {
                            continue;
                        }
                        addToZip(os, f2, dirName + f2.getName(), ff);
                    }
                }
            } else {
                ZipEntry f = null;
                if (!TextUtils.isEmpty(name)) {
                    f = new ZipEntry(name);
                } else {
                    // An unnamed single file is stored as the current time in milliseconds plus
                    // ".txt", e.g. 12345 gives "12345.txt".
                    Date date = new Date();
                    f = new ZipEntry(date.getTime() + ".txt");
                }
                os.putNextEntry(f);
                fis = new FileInputStream(file);

                byte[] buffer = new byte[1024];
                int len;
                while ((len = fis.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
            }
        } catch (IOException e) {
            Logger4.error("zipFiction failed with exception:" + e.toString());
        } finally {
            closeQuietly(fis);
        }
    }

    /**
     * 压缩字节流。
     *
     * @param source 待压缩的字节数组
     * @return 压缩等字节数组，如果压缩出错则返回压缩前的数组。
     */
    public static byte[] gzipBytes(byte[] source) {
        // finish writes the gzip trailer before out is read. On any exception the untouched source
        // is returned, so the result alone does not show whether compression happened.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(source);
            gzip.finish();
            gzip.close();
            byte[] compressedBytes = out.toByteArray();
            out.close();
            return compressedBytes;
        } catch (Exception e) {
            return source;
        }
    }

    /**
     * 复制文件 
     *  
     * @param fromFile
     *            源文件 
     * @param toFile
     *            复制到的文件 
     * @throws IOException 
     */
      public static void copyFile(File fromFile, File toFile) throws IOException{
       // Opening the output would truncate the file before it is read, so a copy onto the same
       // absolute path returns early instead.
       if (fromFile.getAbsolutePath().equals(toFile.getAbsolutePath()))
        {
         return;
        }

       FileInputStream ins = null;
       FileOutputStream out = null;
       try
       {
        ins = new FileInputStream(fromFile);
        out = new FileOutputStream(toFile);
        byte[] b = new byte[1024];
        int n = 0;

        // Loops until read returns -1 at end of stream, copying up to 1024 bytes per pass.
        while ((n = ins.read(b)) >= 0)
        {
         out.write(b, 0, n);
        }
       }

      finally {
       if(ins!=null)
           {
         ins.close();
        
        }

       if(out!=null)
           {
           out.close();
        }
       }

      }
}
