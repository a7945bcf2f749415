sample news stream
