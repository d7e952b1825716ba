/*
 * Checks that HttpUtil hands each kind of failure to the processor as an unsuccessful JsonEntity
 * with a readable message: an HTTP 404, a refusal from the login endpoint and a server that has
 * stopped.
 */
package com.albenix.gangwantechlibrary.component.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albenix.maiterui.logistics.AppTest;

import org.junit.Test;

import java.util.HashMap;

public class HttpUtilTest extends AppTest {

    /**
     * Posts an empty map and runs the main looper until the processor has written its entity into
     * the one-slot array the lambda can reach.
     */
    private static JsonEntity post(String url) throws Exception {
        final JsonEntity[] answer = new JsonEntity[1];
        HttpUtil.post(app(), url, "10210000011", new HashMap<String, String>(), entity -> answer[0] = entity);
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void failuresReachTheProcessorAsFailedEntities() throws Exception {
        JsonEntity notFound = post(backend.baseUrl() + "/proxy/none");
        assertFalse(notFound.isSuccess());
        assertEquals("服务器错误: 404", notFound.getMessage());

        JsonEntity refused = post(backend.loginUrl());
        assertFalse(refused.isSuccess());
        assertEquals("没有版本信息", refused.getMessage());

        // The backend is started again afterwards, so later tests of the class and stopBackend
        // find one running.
        backend.stop();
        JsonEntity unreachable = post(backend.loginUrl());
        assertFalse(unreachable.isSuccess());
        assertTrue(unreachable.getMessage().startsWith("网络连接失败"));
        startBackend();
    }
}
