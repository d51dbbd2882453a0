package com.cymefen.autoquery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the queries rest on: mode digits, field specs, and the result block filter. */
@RunWith(RobolectricTestRunner.class)
public class QueryRulesTest {

	@Test
	public void fieldDigitsReadFromTheRight() {
		QueryField field = new QueryField("clsbdh-1432");
		assertEquals(2, field.type);
		assertEquals(3, field.trimStart);
		assertEquals(4, field.suffixDigits);
		assertEquals(1, field.trimEnd);
		assertEquals("请输入车架号的后4位", field.getPrompt());
		field.applyValue("LFV1234567");
		assertEquals("1234567", field.value); // trimStart wins over trimEnd
		QueryField end = new QueryField("a-2001");
		end.applyValue("粤A12345");
		assertEquals("粤A", end.value);
		QueryField fixed = new QueryField("act-9-query");
		assertEquals("query", fixed.value);
		assertNull(fixed.getLabel());
		assertNull(new QueryField("yzm-5").getPrompt());

		LicenceQueryField driver = new LicenceQueryField("dabh-613");
		assertEquals(3, driver.type);
		assertEquals(1, driver.flag);
		assertEquals(6, driver.suffixLength);
		assertEquals("请输入驾驶证档案号的后6位", driver.getPrompt());
	}

	@Test
	public void plateEngineFillsFieldsByLabelAndBuildsTheGetUrl() {
		QueryEngine engine = new QueryEngine("http://q/w.php", 1011, "hpzl-4,hphm-11,fdjh-403,yzm-5,act-9-go",
				"0", "http://q/v.php", "02-小型汽车,01-大型汽车", "http://q/");
		assertEquals(1, engine.getModeFlag());
		assertEquals(1, engine.getSubmitMode());
		assertTrue(engine.needsVcode());
		assertTrue(engine.hasOptions());
		assertArrayEquals(new String[] { "车牌号", "请输入车牌号" }, engine.nextFieldPair(null));
		assertArrayEquals(new String[] { "发动机号", "请输入发动机号的后4位" }, engine.nextFieldPair("车牌号"));
		engine.setParam(null, "粤A12345");
		engine.setParam("发动机号", "6789");
		engine.setVcode("ab12");
		engine.setOption("大型汽车");
		assertEquals("http://q/w.php?hpzl=01&hphm=A12345&fdjh=6789&yzm=ab12&act=go", engine.buildQueryUrl());

		QueryEngine link = new QueryEngine("0", 0, "0", "0", "0", "0", "http://q/bj/");
		assertEquals(0, link.getModeFlag());
		assertEquals("http://q/bj/", link.getUrl());
		assertFalse(link.needsVcode());
	}

	@Test
	public void aFailedCookieOrCaptchaRequestGetsNone() {
		QueryEngine engine = new QueryEngine("http://127.0.0.1:1/w.php", 1011, "hphm-11,yzm-5", "0",
				"http://127.0.0.1:1/v.php", "02-小型汽车", "http://q/"); // nothing listens on port 1
		engine.fetchCookie("粤");
		assertNull(engine.fetchImage(engine.getVcodeUrl()));
	}

	@Test
	public void driverRequestReadsItsModeDigits() {
		QueryRequest request = new QueryRequest("http://q/j.php", 1011, "xm-1,jszh-102,yzm-4", "0", "http://q/v.php",
				"http://q/");
		assertEquals(1, request.getModeFlag());
		assertEquals(1, request.getKind());
		assertTrue(request.needsVcode());
		assertEquals("http://q/v.php", request.getVcodeUrl());
		assertArrayEquals(new String[] { "驾驶员姓名", "请输入驾驶员姓名" }, request.nextFieldPair(null));
		assertArrayEquals(new String[] { "驾驶证号", "请输入驾驶证号的后1位" }, request.nextFieldPair("驾驶员姓名"));
		request.setParam(null, "张三");
		request.setParam("驾驶证号", "7");
		request.setVcode("x9");
		assertEquals("http://q/j.php?xm=%E5%BC%A0%E4%B8%89&jszh=7&yzm=x9", request.buildGetUrl());
		assertEquals("http://q/", new QueryRequest("0", 10, "0", "0", "0", "http://q/").getUrl());
	}

	@Test
	public void parserKeepsOnlyTheBlocksMatchingAFilter() {
		ResultParser parser = new ResultParser();
		parser.setFilters(new String[] { "<table class=\"wz\">.*" });
		parser.setBlockType(0);
		for (String line : new String[] { "<table class=\"nav\"><tr><td>首页</td></tr></table>",
				"<table class=\"wz\">", "<tr><td>a12345<img src=\"x.gif\"></td></tr>",
				"<tr><td><a href=\"x\">详情</a>10390</td></tr>", "</table>", "<script>x()</script>" }) {
			parser.feed(line);
		}
		String html = parser.getHtml();
		assertTrue(html, html.contains("<table class=\"wz\"><tr><td>a12345</td></tr><tr><td>10390</td></tr></table>"));
		assertFalse(html.contains("首页"));
		assertFalse(html.contains("没有违法"));
		assertTrue(html.contains("window.demo.back()"));

		ResultParser divs = new ResultParser();
		divs.setFilters(new String[] { "<div class=\"wz\">.*" });
		divs.setBlockType(1);
		divs.feed("<div class=\"top\">x</div><div class=\"wz\"><ul><li>记分</li><li>3</li></ul></div>");
		assertTrue(divs.getHtml(), divs.getHtml().contains(
				"<table border=\"1\" width=\"800\" class=\"wz\"><tr><td>记分</td><td>3</td></tr></table>"));

		ResultParser none = new ResultParser();
		none.setFilters(new String[] { "<table class=\"wz\">.*" });
		none.feed("<table><tr><td>请登录</td></tr></table>");
		assertTrue(none.getHtml().contains("您没有违法/扣分记录"));
	}
}
