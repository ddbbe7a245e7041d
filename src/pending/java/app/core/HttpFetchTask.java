/*
 * Performs one HTTP request to url off the main thread and reports one outcome per run through
 * notifyResult, which posts a FetchResultTask to the task executor. Success delivers the code,
 * headers and full body. An IOException delivers the exception with whatever code and headers were
 * read before it. Any other throwable delivers no body and no exception, then is rethrown.
 */
package app.core;

import com.google.android.gms.common.internal.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * Fetches a URL on a worker thread and hands the response code, headers and
 * body, or the I/O failure, to a {@link FetchResultTask} on the task executor.
 */
public final class HttpFetchTask implements Runnable {

    public final URL url;
    public final MeasurementBase listener;
    public final DisabledFeatureBase owner;

    public HttpFetchTask(DisabledFeatureBase owner, String method, URL url, MeasurementBase listener) {
        this.owner = owner;
        Preconditions.checkNotEmpty(method);
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(listener);
        this.url = url;
        this.listener = listener;
    }

    /** Forwards the outcome to the task executor. */
    public final void notifyResult(int responseCode, IOException failure, byte[] body, Map headers) {
        DisabledFeatureBase owner = this.owner;
        TaskExecutor taskExecutor = owner.service.taskExecutor;
        MeasurementService.ensureInitialized(taskExecutor);
        taskExecutor.post(new FetchResultTask(this, responseCode, failure, body, headers));
    }

    @Override
    public final void run() {
        DisabledFeatureBase owner = this.owner;
        TaskExecutor taskExecutor = owner.service.taskExecutor;
        MeasurementService.ensureInitialized(taskExecutor);
        // The request blocks on network I/O, so this check keeps it off the main thread.
        taskExecutor.verifyOffMainThread();
        MeasurementService measurement = owner.service;
        // Zero and null remain the reported values if the connection fails before a response
        // arrives.
        int responseCode = 0;
        Map<String, List<String>> headers = null;
        HttpURLConnection connection = null;
        byte[] payload;
        try {
            URLConnection resolved = url.openConnection();
            // Connections that are not HTTP are turned into an IOException so they take the
            // ordinary failure path.
            if (!(resolved instanceof HttpURLConnection)) {
                throw new IOException("Failed to obtain HTTP connection");
            }
            connection = (HttpURLConnection) resolved;
            connection.setDefaultUseCaches(false);
            measurement.getClass();
            // Timeouts are in milliseconds: 60 seconds to connect and 61 seconds for each read.
            connection.setConnectTimeout(60000);
            measurement.getClass();
            connection.setReadTimeout(61000);
            // A 3xx response is reported as is, with its code and headers, instead of being
            // followed.
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);
            responseCode = connection.getResponseCode();
            headers = connection.getHeaderFields();
            InputStream inputStream = null;
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                // HttpURLConnection throws IOException here for error status codes, so those
                // arrive as failures that carry the code and headers already read.
                inputStream = connection.getInputStream();
                byte[] scratch = new byte[1024];
                while (true) {
                    int read = inputStream.read(scratch);
                    // read returns -1 at end of stream; a return of 0 also ends the loop.
                    if (read <= 0) {
                        break;
                    }
                    buffer.write(scratch, 0, read);
                }
                payload = buffer.toByteArray();
            } finally {
                if (inputStream != null) {
                    // Closed in finally so the stream is released before the outer catch
                    // disconnects.
                    inputStream.close();
                }
            }
        } catch (IOException exception) {
            if (connection != null) {
                connection.disconnect();
            }
            notifyResult(responseCode, exception, null, headers);
            return;
        } catch (Throwable throwable) {
            if (connection != null) {
                connection.disconnect();
            }
            notifyResult(responseCode, null, null, headers);
            // Failures other than I/O are still reported, with no body, before the throwable
            // propagates.
            throw throwable;
        }
        // Reached only on success; the connection is always non-null here because any earlier
        // failure returned or rethrew.
        connection.disconnect();
        notifyResult(responseCode, null, payload, headers);
    }
}
