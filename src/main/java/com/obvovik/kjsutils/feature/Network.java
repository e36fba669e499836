package com.obvovik.kjsutils.feature;

import com.obvovik.kjsutils.KJSutils;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.time.Duration;

/**
 * The Network Class.
 */
public class Network {
    /**
     * To download a file.
     *
     * @param url  the download url
     * @param path the path
     * @return the result of the download (success or not)
     */
    public static boolean Download(String url, String path) {
        // Defaults: a sibling ".tmp" file, a 30 second connect timeout, a 5 minute whole-request
        // timeout and no extra header.
        return Download(url,path,null,30,5,null,null);
    }

    /**
     * To download a file.
     *
     * @param url     the download url
     * @param path    the path
     * @param tempPath the temp file path (if it is a null, create a same path file to use)
     * @return the result of the download (success or not)
     */
    public static boolean Download(String url, String path,String tempPath) {
        return Download(url,path,tempPath,30,5,null,null);
    }

    /**
     * To download a file.
     *
     * @param url     the download url
     * @param path    the path (not how to set tempPath)
     * @param tempPath the temp file path (if it is a null, create a same path file to use)
     * @param timeout the connect timeout in seconds
     * @param downloadTimeout the downloading timeout in minutes
     * @param headerName the first header name (optional select)
     * @param headerValue the second header value (optional select)
     * @return the result of the download (success or not)
     */
    public static boolean Download(String url, String path, String tempPath, int timeout, int downloadTimeout, String headerName, String headerValue) {
        //获取目标路径
        final Path target = Path.of(GetData.genPath(path));
        //处理临时路径
        final Path tmp;
        if (tempPath == null) {
            // Example: "mods/a.jar" downloads to "mods/a.jar.tmp" in the same directory. Target
            // and temp then share a file system, which the atomic move below relies on.
            tmp = target.resolveSibling(target.getFileName() + ".tmp");
        } else {
            // A custom temp path is also confined to the game directory. It can throw
            // IllegalArgumentException before the try block.
            tmp = Path.of(GetData.genPath(tempPath));
            // If the paths were equal, the finally block would delete the finished download.
            if (tmp.equals(target)) {
                KJSutils.LOGGER.error("Temp path must differ from target path: {}", target);
                return false;
            }
        }
        // HttpClient is closed by try-with-resources once the request completes.
        try (HttpClient client = HttpClient.newBuilder()
                .connectTimeout(Duration.ofSeconds(timeout))
                .followRedirects(HttpClient.Redirect.NORMAL) // 跟随 HTTP 重定向
                .build()) {
            HttpRequest.Builder builder = HttpRequest.newBuilder()
                    .uri(URI.create(url))
                    .timeout(Duration.ofMinutes(downloadTimeout)) // 整个请求超时（分钟）
                    .GET();
            // The header is sent only when both name and value are given.
            if (headerName!=null&&headerValue!=null){
                builder.header(headerName, headerValue);
            }
            // The body is written to the temp file before the status is checked, so an error page
            // never overwrites the target. A temp file left from an earlier run is truncated first.
            HttpResponse<Path> resp = client.send(
                    builder.build(),
                    HttpResponse.BodyHandlers.ofFile(tmp, StandardOpenOption.CREATE,
                            StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING)
            );
            // Redirects are already followed, so this is the final status. Only 200 counts as
            // success; any other code, including other 2xx codes, fails.
            if (resp.statusCode() == 200) {
                // An IOException from the fallback move below is not caught here; it falls through
                // to the outer IOException handler and returns false.
                try {
                    // 尝试原子替换
                    Files.move(
                            tmp,
                            target,
                            StandardCopyOption.REPLACE_EXISTING,
                            StandardCopyOption.ATOMIC_MOVE
                    );
                } catch (AtomicMoveNotSupportedException e) {
                    // 文件系统不支持原子移动，退化为普通移动
                    Files.move(
                            tmp,
                            target,
                            StandardCopyOption.REPLACE_EXISTING
                    );
                } catch (IOException e) {
                    // A failed move leaves any existing target untouched.
                    KJSutils.LOGGER.error("Failed to move tmp file to target: {}", target, e);
                    return false;
                }
                KJSutils.LOGGER.info("Download success: {}", target);
                return true;
            } else {
                KJSutils.LOGGER.error("Download failed, code: {}", resp.statusCode());
                return false;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt(); // 保留中断标志
            KJSutils.LOGGER.error("Download interrupted", e);
            return false;
        } catch (IOException e) {
            // 网络错误、写入错误等
            KJSutils.LOGGER.error("Download error", e);
            return false;
        } catch (IllegalArgumentException e) {
            // URI 非法等
            KJSutils.LOGGER.error("Invalid URL: {}", url, e);
            return false;
        } finally {
            // 无论成功失败都尝试删除临时文件
            try {
                // After a successful move the temp file is gone, so this delete is a no-op.
                Files.deleteIfExists(tmp);
            } catch (IOException ignored) {
                // 临时文件删除失败（被占用等）不影响主流程
            }
        }
    }
}
