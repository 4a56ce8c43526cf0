/*
 * Callback for a download: saved file path on success, otherwise failure.
 */
package com.sylario.she.ceight.util;

public interface DownloadListener {

        void success(String filePath);

        void fail();


}
