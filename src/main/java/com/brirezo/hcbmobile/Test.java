/*
 * Runs a command-line check of formula evaluation with a JavaScript ScriptEngine: variable names
 * in a formula string are replaced with numbers from a map, and the resulting expression is
 * evaluated and printed.
 */
package com.brirezo.hcbmobile;

import com.brirezo.hcbmobile.Bean.TestTemplateBean;

import java.util.HashMap;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

public class Test {
	public static void main(String[] args) {
		ScriptEngine se = new ScriptEngineManager().getEngineByName("js");
		try {
			TestTemplateBean bean = new TestTemplateBean();  
			bean.setS1浓度(3.0f);
			bean.set计算公式("S1*X/V");
			bean.setV(2f);
			se.put("jcmb", bean);
			
			// 将计算公式中的变量替换为参数值
			String str = bean.get计算公式();
			Map<String, Object> paramsMap = new HashMap<>();
		    paramsMap.put("S1", 2);
		    paramsMap.put("X", 3);
		    paramsMap.put("V", 1);
		    paramsMap.put("V1", 1);
			// This is plain text replacement in HashMap order; for the formula S1*X/V the text
			// becomes 2*3/1, which the engine evaluates to 6.
			for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
			    str = str.replace(entry.getKey(), entry.getValue().toString());
			}
			
			se.eval(str);
			
			System.out.println("str"+se.eval(str));
		} catch (ScriptException e) {
			System.out.println(" e.printStackTrace()");
			e.printStackTrace();
		}  
	}
}
