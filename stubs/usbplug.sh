#!/bin/bash
# Stands in for the host program's USB script, for no device exists here: a folder whose name
# contains "USB" is a simulated medium.
#
#   usbplug.sh format <folder>   formats the simulated medium by emptying the folder (all it
#                                holds is removed, the folder stays) and exits 0.
#
# Any other request, or a missing or non-simulated folder, prints an error and exits 1.

if [ "$#" -ne 2 ] || [ "$1" != "format" ]; then
    echo "usbplug.sh: unsupported request: $*" >&2
    exit 1
fi

folder="$2"
if [ ! -d "$folder" ]; then
    echo "usbplug.sh: no such folder: $folder" >&2
    exit 1
fi

case "$(basename "$folder")" in
    *USB*) ;;
    *)
        echo "usbplug.sh: not a simulated USB medium: $folder" >&2
        exit 1
        ;;
esac

find "$folder" -mindepth 1 -maxdepth 1 -exec rm -rf -- {} + || exit 1
exit 0
