/*
 * Sends a map of parameters as a URL-encoded form body over HTTP POST and returns the response
 * body as text. The parameters are encoded first, then the connection is opened, the body is
 * written and flushed, and the status is checked. Only a 200 response yields a result. Any other
 * status, or any exception (which is logged, not thrown), gives null. Whenever a connection was
 * opened, it is disconnected in the finally block.
 */
package sct.iconsuggestion.server;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DataSyncFromServer {
    /**
     * Both timeouts are in milliseconds: 10 seconds to connect and 13 seconds for each blocking
     * read.
     */
    private static final int CONNECTION_TIME_OUT = 10 * 1000;
    private static final int READ_TIME_OUT = 13 * 1000;
    private final static String UTF8 = "UTF-8";
    private static final String TAG = "DataSyncFromServer";

    /**
     * Data sync from server.
     *
     * @param params  the params sent to the server
     * @param urlPath the url path
     * @return the string
     */
    public static String getDataFromServer(Map<String, Object> params,
                                           String urlPath) {
        URL url;
        String response = null;
        HttpURLConnection conn = null;
        OutputStreamWriter wr = null;
        BufferedReader rd = null;
        StringBuilder sb = null;
        String line;

        String paramString = "";

        try {
            StringBuilder sbParams = new StringBuilder();
            // Keys and values are URL-encoded as UTF-8, paired with '=' and joined with '&'; for
            // example {q: "a b", n: 3} becomes "q=a+b&n=3", in the map's iteration order.
            // String.valueOf turns a null value into "null", and an empty map gives an empty body.
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (sbParams.length() != 0) {
                    sbParams.append('&');
                }
                sbParams.append(URLEncoder.encode(param.getKey(), UTF8))
                        .append('=')
                        .append(URLEncoder
                                .encode(String.valueOf(param.getValue()), UTF8));
            }
            paramString = sbParams.toString();
            url = new URL(urlPath);
            // If the URL is malformed, the exception comes before conn is assigned, so the finally
            // block has nothing to disconnect.
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(CONNECTION_TIME_OUT);
            conn.setReadTimeout(READ_TIME_OUT);
            // Enabling output makes HttpURLConnection send the request as a POST, with the
            // parameters as its body.
            conn.setDoOutput(true);

            // The encoded parameter string is plain ASCII, so the writer's default charset leaves
            // its bytes unchanged.
            wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(paramString);
            wr.flush();

            // Reading the response code is what sends the request and waits for the reply; any
            // status other than 200 leaves response null.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                sb = new StringBuilder();
                rd = new BufferedReader(new InputStreamReader(
                        conn.getInputStream(), UTF8));

                while ((line = rd.readLine()) != null) {
                    // readLine strips line endings and each line gets "\n" appended, so "\r\n"
                    // becomes "\n" and a non-empty body ends with a newline.
                    sb.append(line).append("\n");
                }
                rd.close();
                response = sb.toString();
            } else {
                wr.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to send HTTP POST request due to: "
                    + e.getMessage());
            e.printStackTrace();
        } finally {
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception ex) {
                    Logger.getLogger(TAG).log(Level.SEVERE, null, ex);
                }
            }
        }
        return response;
    }
}
