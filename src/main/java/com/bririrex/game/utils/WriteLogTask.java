/*
 * Writes one captured log line through SGWriteLogService when run, on whichever thread runs it.
 */
package com.bririrex.game.utils;

final class WriteLogTask implements Runnable {
	private final SGWriteLogService service;
	private final String log;

	WriteLogTask(SGWriteLogService service, String log) {
		this.service = service;
		this.log = log;
	}

	@Override
	public final void run() {
		service.writeToFile(log);
	}
}
