/*
 * Stand-in for the Windows library user32, built into libuser32.so so that Lib32.INSTANCE and
 * jna-platform's User32.INSTANCE can load on Linux. It exports only the functions the program
 * calls. There are no Windows here: no window is enumerated, none has a title or information,
 * and none can be brought to the front.
 */
#include <stddef.h>

typedef int (*WNDENUMPROC)(void *hwnd, void *lparam);

int EnumWindows(WNDENUMPROC proc, void *lparam) { return 1; }

int GetWindowInfo(void *hwnd, void *info) { return 0; }

int GetWindowTextW(void *hwnd, unsigned short *text, int max)
{
	if (text != NULL && max > 0) text[0] = 0;
	return 0;
}

void *SetForegroundWindow(void *hwnd) { return NULL; }

void *SetActiveWindow(void *hwnd) { return NULL; }
