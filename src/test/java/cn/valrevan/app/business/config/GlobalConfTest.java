/*
 * Checks that the global-configuration request travels through the app's callback channel to the
 * test server and back. The first test reads values from several sections of the parsed
 * GlobalConfDTO. The second test stops the server and expects a network failure code. In both
 * tests a Reply is registered before the request is fired, so its finish callback is not missed.
 */
package cn.valrevan.app.business.config;

import static org.junit.Assert.assertEquals;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao123.common.dto.global.GlobalConfDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacement.EbaoServer;

@RunWith(RobolectricTestRunner.class)
public class GlobalConfTest extends ServerTest {

	@Test
	public void globalConfReachesTheReplacement() {
		Reply reply = new Reply(GlobalConfConfig.GET_GLOBAL_CONF);
		CommonGlobalConf.getInstance().getGlobalConf(GlobalConfParamsHelper.getGlobalConfParams());
		reply.await();
		// "0" is the code the finish callback delivers on success.
		assertEquals("0", reply.code);
		GlobalConfDTO dto = (GlobalConfDTO) reply.obj;
		assertEquals("门诊", dto.getData15203().getSiTypeList().get(0).getLabelDesc());
		assertEquals("法律法规", dto.getData15303().getMedTypeList().get(0).getLabelDesc());
		assertEquals(4, dto.getData9400().getList().size());
		assertEquals("三级", dto.getData9500().getDataMap().getHOSP01().getGroupList().get(0).getDispName());
	}

	@Test
	public void nothingListeningEndsInVolleyError() throws Exception {
		int port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/.*", "$1"));
		server.stop();
		try {
			Reply reply = new Reply(GlobalConfConfig.GET_GLOBAL_CONF);
			CommonGlobalConf.getInstance().getGlobalConf(GlobalConfParamsHelper.getGlobalConfParams());
			reply.await();
			assertEquals("volleyError", reply.code);
		} finally {
			// ServerTest only starts a server while the static field is null, so without this
			// restart later tests would keep a stopped server. The same port is reused because
			// ebao.base.url already points at it.
			server = EbaoServer.start(EbaoServer.defaultDataFile(), port);
		}
	}
}
