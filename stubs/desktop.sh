#!/usr/bin/env bash
# Stand-in desktop for a machine without one: starts Xvfb on a free display, trayer (the system
# tray) and xfsettingsd (the clipboard manager, which keeps what a program put on the clipboard
# after that program lets it go), runs the command given with DISPLAY set, stops what it
# started, and returns the command's exit code. All of it runs in one D-Bus session of its own.
# Usage: stubs/desktop.sh <command...>
set -u
[ -n "${DESKTOP_SH_SESSION:-}" ] || DESKTOP_SH_SESSION=1 exec dbus-run-session -- "$0" "$@"
n=90
while [ -e /tmp/.X$n-lock ] || [ -e /tmp/.X11-unix/X$n ]; do n=$((n + 1)); done
export DISPLAY=:$n
# No accessibility bus is started.
export NO_AT_BRIDGE=1
Xvfb "$DISPLAY" -screen 0 1280x1024x24 -nolisten tcp >/dev/null 2>&1 &
xvfb=$!
for _ in $(seq 100); do xdpyinfo >/dev/null 2>&1 && break; sleep 0.1; done
trayer --edge top --align right --widthtype request --height 24 >/dev/null 2>&1 &
tray=$!
xfsettingsd --no-daemon --disable-wm-check >/dev/null 2>&1 &
settings=$!
# The tray and the clipboard manager are up once their windows exist.
for _ in $(seq 100); do
	tree=$(xwininfo -root -tree 2>/dev/null)
	case "$tree" in *'"panel": ("panel" "trayer")'*'"xfsettingsd"'* | *'"xfsettingsd"'*'"panel": ("panel" "trayer")'*) break ;; esac
	sleep 0.1
done
"$@"
rc=$?
kill $settings $tray $xvfb 2>/dev/null
wait 2>/dev/null
exit $rc
