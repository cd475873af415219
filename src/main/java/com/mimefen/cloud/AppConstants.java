package com.mimefen.cloud;

import com.appspot.wayumd.loginWC.LoginWC;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;

/**
 * Backend settings and the shared LoginWC client. Every backend address (API root, served files,
 * prescription and invoice PDFs, support pages) starts with BASE_URL.
 */
public class AppConstants {

    /**
     * Base address of the backend, ending with "/". Read once from the system property
     * "backend.url"; without it, the backend on this machine at port 18080.
     */
    public static final String BASE_URL = withSlash(System.getProperty("backend.url", "http://127.0.0.1:18080/"));

    private static LoginWC apiServiceHandle;

    /**
     * Returns the LoginWC client, building it on first use. Its root URL is LoginWC.DEFAULT_ROOT_URL,
     * i.e. BASE_URL + "_ah/api/". The client is immutable and every factory call makes a new
     * request, so one instance is shared by all threads.
     */
    public static synchronized LoginWC getApiServiceHandle() {
        if (apiServiceHandle == null) {
            apiServiceHandle = new LoginWC.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), null)
                    .setApplicationName("patient-app")
                    .build();
        }
        return apiServiceHandle;
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
