package smartadserver.core;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class UrlReader {

    /** read an url and return its content to the caller */
    public static String readUrl(URL url) {
        return readUrlFollowingRedirects(url, null);
    }

    /**
     * read an url and return its content. If the given array is not empty, its first slot receives the final url
     * (the url after redirections).
     *
     * @param url the url to read
     * @param artificialLocationContainer optional array receiving the final url
     * @return the content read, possibly partial if reading failed, or null
     */
    public static String readUrlFollowingRedirects(URL url, String artificialLocationContainer[]) {

        String content = null;

        BufferedInputStream bufferedInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;

        try {
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

            InputStream inputStream = connection.getInputStream();

            if (artificialLocationContainer != null && artificialLocationContainer.length > 0) {
                artificialLocationContainer[0] = connection.getURL().toString();
            }

            bufferedInputStream = new BufferedInputStream(inputStream, 0x1000);
            byteArrayOutputStream = new ByteArrayOutputStream(0x1000);
            byte[] buff = new byte[0x1000];
            int read = 0;

            while (read != -1) {
                byteArrayOutputStream.write(buff, 0, read);
                read = bufferedInputStream.read(buff);
            }

            content = byteArrayOutputStream.toString();
        } catch (IOException e) {
            // whatever was read so far is returned
        } finally {
            try {
                if (byteArrayOutputStream != null) {
                    content = byteArrayOutputStream.toString();
                    byteArrayOutputStream.close();
                }

                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
            } catch (IOException ioe) {
            }
        }

        return content;
    }
}
